/*
 * Script function named silent.
 */
package app.config;

import java.util.List;

public final class SilentFunction extends AbstractScriptObject {
    public SilentFunction() {
        super("silent");
    }

    @Override
    public final Value2 construct(Environment2 env, List<Value2> args) {
        return this;
    }
}
