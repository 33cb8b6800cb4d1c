/*
 * Script object named "internal.platform" that exposes two functions under the keys "isAndroid"
 * and "getVersion".
 */
package app.config;

import java.util.List;

public final class PlatformFunctions extends AbstractScriptObject {
    public PlatformFunctions() {
        super("internal.platform");
        entries.put("isAndroid", new IsAndroidFunction());
        entries.put("getVersion", new GetVersionFunction());
    }

    /**
     * Ignores the environment and arguments and always yields UNDEFINED.
     */
    public Value2 construct(Environment2 environment, List<Value2> args) {
        return Value2.UNDEFINED;
    }
}
