/*
 * Script-defined function that records its parameter names, a copy of its body statements and the
 * scope it was defined in. construct runs a call: it creates a child of the saved scope and binds
 * each parameter to the matching argument. Missing arguments become UNDEFINED, and arguments
 * beyond the parameter count are never evaluated. It then evaluates the statements in order until
 * one yields a ReturnValue.
 */
package app.config;

import java.util.ArrayList;
import java.util.List;

/**
 * A user-defined function.
 */
public final class UserFunction extends AbstractScriptObject implements Invocable {

    public final List<String> paramNames;

    public final List<Value2> body;

    public Environment2 scope;

    public UserFunction(String name,
                        List<Value2> params,
                        List<Value2> body,
                        Environment2 parent) {

        super(name);

        this.paramNames = new ArrayList<>();

        this.scope = parent;

        if (!params.isEmpty()) {

            for (Value2 param : params) {

                // Each parameter value is stored only as its string form.
                paramNames.add(param.asString());
            }
        }

        // The body is copied, so later changes to the caller's list do not alter this function.
        this.body = new ArrayList<>(body);
    }

    public UserFunction(UserFunction instance) {
        super(instance.name);
        this.paramNames = new ArrayList<>(instance.paramNames.size());
        this.paramNames.addAll(instance.paramNames);
        this.body = new ArrayList<>(instance.body.size());
        this.body.addAll(instance.body);
        // Don't create a new scope
        this.scope = instance.scope;
    }

    @Override
    public final Value2 unwrap() {
        // Returns a copy with its own name and body lists, but the same defining scope.
        return new UserFunction(this);
    }

    @Override
    public final Value2 construct(Environment2 environment, List<Value2> arguments) {

        // A fresh child scope per call keeps one call's bindings from leaking into another or into
        // the defining scope.
        Environment2 callScope = this.scope.childScope();

        for (int i = 0; i < this.paramNames.size(); i++) {

            if (i < arguments.size()) {

                // Arguments are evaluated in the caller's environment, not the new scope, so they
                // see the caller's names. With three parameters and two arguments, the third is
                // bound to UNDEFINED.
                callScope.define(this.paramNames.get(i), environment.evaluate(arguments.get(i)));

            } else {

                callScope.define(this.paramNames.get(i), Value2.UNDEFINED);
            }
        }

        for (Value2 statement : this.body) {

            Value2 returnValue = callScope.evaluate(statement);

            // A pending result is evaluated once more
            if (returnValue instanceof PendingValue) {

                // Only one retry is made: a second PendingValue is treated like any other
                // non-return result. The statement's side effects run twice.
                returnValue = callScope.evaluate(statement);
            }

            if (returnValue instanceof ReturnValue) {

                // The ReturnValue is unwrapped, and the remaining statements are skipped.
                return ((ReturnValue) returnValue).value;
            }
        }

        // Reached when no statement returns, including an empty body.
        return Value2.UNDEFINED;
    }
}
