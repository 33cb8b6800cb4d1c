/*
 * Binds one named value in a fresh child of eventParams and returns that child, leaving the parent
 * scope unchanged.
 */
package app.config;

public final class ParamSetterFunction implements Evaluator {
    public final Environment2 eventParams;
    public final String paramName;

    @Override
    public final Environment2 resolve(Value2 args) {
        Environment2 childScope = eventParams.childScope();
        final String paramName = this.paramName;
        childScope.define(paramName, args);
        // Also records the name in the child's constants map, marking the binding constant in that
        // scope.
        childScope.constants.put(paramName, Boolean.TRUE);
        return childScope;
    }

    public ParamSetterFunction(Environment2 eventParams, String paramName) {
        this.eventParams = eventParams;
        this.paramName = paramName;
    }
}
