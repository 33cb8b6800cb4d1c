/*
 * Maps any input, null included, to one constant string, through a shared INSTANCE.
 */
package app.ads2;

// failure click mapper
public final class FailureClickMapper implements Transformer {
    public static final Transformer INSTANCE = new FailureClickMapper();

    @Override
    public final Object apply(Object o) { return "failure_click_attok"; }
}
