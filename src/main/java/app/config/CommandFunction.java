/*
 * Base class for a group of script commands. Subclasses add the operators they answer to the
 * public list and dispatch on the callee in call. notImplemented never returns: it throws
 * UnsupportedOperationException for a registered operator and IllegalArgumentException for any
 * other.
 */
package app.config;

import app.parse.FunctionArgs;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a collection of commands.
 */
public abstract class CommandFunction {
    public final List<Operator> operators = new ArrayList<>();

    public abstract Value2 call(String callee, Environment2 environment, List<Value2> arguments);

    public final Value2 notImplemented(String callee) {

        if (operators.contains(FunctionArgs.operatorOf(callee))) {

            throw new UnsupportedOperationException("Command not implemented: " + callee);

        } else {

            throw new IllegalArgumentException("Command not supported");
        }
    }
}
