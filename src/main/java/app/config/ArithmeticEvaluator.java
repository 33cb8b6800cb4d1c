/*
 * Evaluates arithmetic operators for the functions library. The constructor registers ten
 * operators, and call looks up the operator from the given name, checks how many arguments there
 * are, and evaluates each argument through the environment. Numeric results are computed on
 * asDouble values and wrapped in a NumberValue. ADD alone can instead build a CharIndex from
 * asString values. Names whose operator has no case here go to notImplemented.
 */
package app.config;

import app.parse.FunctionArgs;
import java.util.List;

/**
 * The arithmetic operations provided by the functions library.
 */
public final class ArithmeticEvaluator extends CommandFunction {

  /**
   * Returns a new arithmetic operations evaluator.
   */
  public ArithmeticEvaluator() {
    operators.add(Operator.ADD);
    operators.add(Operator.DIVIDE);
    operators.add(Operator.MODULUS);
    operators.add(Operator.MULTIPLY);
    operators.add(Operator.NEGATE);
    operators.add(Operator.POST_DECREMENT);
    operators.add(Operator.POST_INCREMENT);
    operators.add(Operator.PRE_DECREMENT);
    operators.add(Operator.PRE_INCREMENT);
    operators.add(Operator.SUBTRACT);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Value2 call(String name, Environment2 environment, List<Value2> arguments) {
    switch (FunctionArgs.getOperator(name)) {
      case ADD: {
        FunctionArgs.checkArgumentCount("", 2, arguments);
        Value2 left = environment.evaluate(arguments.get(0));
        Value2 right = environment.evaluate(arguments.get(1));
        // If either operand is an Invocable or CharIndex, ADD concatenates the asString forms.
        // Otherwise it returns the sum of the asDouble values.
        if (left instanceof Invocable || left instanceof CharIndex
            || right instanceof Invocable || right instanceof CharIndex) {
          return new CharIndex(left.asString() + String.valueOf(right.asString()));
        } else {
          return new NumberValue(left.asDouble() + right.asDouble());
        }
      }
      case DIVIDE: {
        FunctionArgs.checkArgumentCount("", 2, arguments);
        Value2 left = environment.evaluate(arguments.get(0));
        Value2 right = environment.evaluate(arguments.get(1));
        // This is plain double division, so a zero divisor gives infinity or NaN rather than an
        // exception; for example, 1 / 0 gives Infinity.
        return new NumberValue(left.asDouble() / right.asDouble());
      }
      case MODULUS: {
        FunctionArgs.checkArgumentCount("", 2, arguments);
        Value2 left = environment.evaluate(arguments.get(0));
        Value2 right = environment.evaluate(arguments.get(1));
        // Java's double remainder keeps the sign of the dividend; for example, -7 % 3 gives -1.0.
        return new NumberValue(left.asDouble() % right.asDouble());
      }
      case MULTIPLY: {
        FunctionArgs.checkArgumentCount("", 2, arguments);
        Value2 left = environment.evaluate(arguments.get(0));
        Value2 right = environment.evaluate(arguments.get(1));
        return new NumberValue(left.asDouble() * right.asDouble());
      }
      case NEGATE: {
        FunctionArgs.checkArgumentCount("", 1, arguments);
        Value2 value = environment.evaluate(arguments.get(0));
        return new NumberValue(-value.asDouble());
      }
      case POST_DECREMENT:
      case POST_INCREMENT: {
        FunctionArgs.checkArgumentCount(name, 2, arguments);
        // The first operand's value is returned; the second is evaluated afterwards.
        Value2 value = environment.evaluate(arguments.get(0));
        // Only the side effects of evaluating the second operand through the environment matter,
        // because its result is discarded.
        environment.evaluate(arguments.get(1));
        return value;
      }
      case PRE_DECREMENT:
      case PRE_INCREMENT: {
        FunctionArgs.checkArgumentCount(name, 1, arguments);
        Value2 value = environment.evaluate(arguments.get(0));
        // The pre forms return the single operand's evaluated value unchanged, and no arithmetic
        // is done here.
        return value;
      }
      case SUBTRACT: {
        FunctionArgs.checkArgumentCount("", 2, arguments);
        Value2 left = environment.evaluate(arguments.get(0));
        Value2 right = environment.evaluate(arguments.get(1));
        // This is left minus right, and left is evaluated before right; for example, left 5 and
        // right 3 give -3 + 5 = 2.
        return new NumberValue(-right.asDouble() + left.asDouble());
      }
      default:
        // notImplemented always throws
        super.notImplemented(name);
        // The throw lets the compiler see that this path never falls through. If notImplemented
        // ever returned, a NullPointerException would be raised here.
        throw null;
    }
  }
}
