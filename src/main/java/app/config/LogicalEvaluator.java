/*
 * Evaluates the logical operators AND, NOT and OR, which the constructor registers. AND and OR
 * short-circuit, evaluating the right operand only when it decides the result, and they return an
 * operand's evaluated value rather than a new boolean. NOT returns a new BooleanValue.
 */
package app.config;

import app.parse.FunctionArgs;
import java.util.List;

/**
 * The logical operations provided by the functions library.
 */
public final class LogicalEvaluator extends CommandFunction {

  /**
   * Returns a new logical operations evaluator.
   */
  public LogicalEvaluator() {
    operators.add(Operator.AND);
    operators.add(Operator.NOT);
    operators.add(Operator.OR);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Value2 call(String name, Environment2 environment, List<Value2> arguments) {
    switch (FunctionArgs.getOperator(name)) {
      case AND: {
        FunctionArgs.checkArgumentCount("", 2, arguments);
        Value2 left = environment.evaluate(arguments.get(0));
        // If left is false, left itself is returned and the right argument is never evaluated.
        return left.asBoolean() ? environment.evaluate(arguments.get(1)) : left;
      }
      case NOT: {
        FunctionArgs.checkArgumentCount("", 1, arguments);
        Value2 value = environment.evaluate(arguments.get(0));
        return new BooleanValue(!value.asBoolean());
      }
      case OR: {
        FunctionArgs.checkArgumentCount("", 2, arguments);
        Value2 left = environment.evaluate(arguments.get(0));
        // If left is true, left is returned without evaluating the right argument.
        return left.asBoolean() ? left : environment.evaluate(arguments.get(1));
      }
      default:
        // notImplemented always throws
        super.notImplemented(name);
        throw null;
    }
  }
}
