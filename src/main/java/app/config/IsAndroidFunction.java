/*
 * Script function named isAndroid.
 */
package app.config;

import java.util.List;

public final class IsAndroidFunction extends AbstractScriptObject {
    public IsAndroidFunction() {
        super("isAndroid");
    }

    @Override
    public final Value2 construct(Environment2 env, List<Value2> args) {
        return Value2.TRUE;
    }
}
