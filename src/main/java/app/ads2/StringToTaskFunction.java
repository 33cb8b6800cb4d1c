/*
 * Wraps an input string in a BundleWriter and returns it as an already-completed future. The input
 * must be a String.
 */
package app.ads2;

import app.parse.FunctionArgs;

public final class StringToTaskFunction implements AsyncFunction {
    public static final AsyncFunction INSTANCE = new StringToTaskFunction();

    @Override
    public final ExecutingFuture apply(Object input) {
        String profileInfo = (String) input;
        return FunctionArgs.immediateFuture(new BundleWriter(profileInfo));
    }
}
