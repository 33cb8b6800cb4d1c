/*
 * Evaluator that binds a value under a fixed name: resolve asks the captured environment for a
 * child scope, defines functionName in that child and returns it, so the define call is never made
 * on the captured environment.
 */
package app.config;

public final class FunctionCallWrapper implements Evaluator {
    public final Environment2 environment;
    public final String functionName;

    @Override
    public final Environment2 resolve(Value2 value) {
        Environment2 childScope = environment.childScope();
        childScope.define(functionName, value);
        return childScope;
    }

    public FunctionCallWrapper(Environment2 environment, String functionName) {
        this.environment = environment;
        this.functionName = functionName;
    }
}
