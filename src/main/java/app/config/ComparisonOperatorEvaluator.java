/*
 * Evaluates the eight comparison operators registered in the constructor. call checks the argument
 * count against 2, evaluates both arguments in the given environment, then dispatches on the
 * operator parsed from the token. Equality goes through the coercing equalsValue, ordering through
 * lessThan and greaterThan, and identity through Providers.is, with the boolean mapped to
 * Value2.TRUE or Value2.FALSE.
 */
package app.config;

import app.parse.Providers;
import java.util.List;

public final class ComparisonOperatorEvaluator extends CommandFunction {
    public ComparisonOperatorEvaluator() {
        this.operators.add(Operator.EQUALS);
        this.operators.add(Operator.GREATER_THAN);
        this.operators.add(Operator.GREATER_THAN_EQUALS);
        this.operators.add(Operator.IDENTITY_EQUALS);
        this.operators.add(Operator.IDENTITY_NOT_EQUALS);
        this.operators.add(Operator.LESS_THAN);
        this.operators.add(Operator.LESS_THAN_EQUALS);
        this.operators.add(Operator.NOT_EQUALS);
    }

    // Loose equality that coerces between numbers, strings, booleans and callables
    public static boolean equalsValue(Value2 a, Value2 b) {
        // Same runtime class: undefined and null equal themselves, a NaN number equals nothing,
        // strings and booleans compare by content, and any other class falls back to reference
        // identity.
        if (a.getClass().equals(b.getClass())) {
            if (!(a instanceof UndefinedValue) && !(a instanceof NullValue)) {
                if (a instanceof NumberValue) {
                    if (Double.isNaN(a.asDouble().doubleValue()) || Double.isNaN(b.asDouble().doubleValue())) {
                        return false;
                    }
                    // Double.equals compares bit patterns, so 0.0 and -0.0 are unequal here; NaN
                    // was already excluded above.
                    return a.asDouble().equals(b.asDouble());
                } else if (a instanceof CharIndex) {
                    return a.asString().equals(b.asString());
                } else {
                    if (a instanceof BooleanValue) {
                        return a.asBoolean().equals(b.asBoolean());
                    }
                    return a == b;
                }
            }
            return true;
        }
        // Undefined and null count as equal to each other even though their classes differ.
        if (((a instanceof UndefinedValue) || (a instanceof NullValue)) && ((b instanceof UndefinedValue) || (b instanceof NullValue))) {
            return true;
        }
        if ((a instanceof NumberValue) && (b instanceof CharIndex)) {
            return equalsValue(a, new NumberValue(b.asDouble()));
        }
        if ((a instanceof CharIndex) && (b instanceof NumberValue)) {
            return equalsValue(new NumberValue(a.asDouble()), b);
        }
        // A boolean on either side is turned into a number with asDouble and compared again, so a
        // boolean against a string ends up as a number against a string.
        if (a instanceof BooleanValue) {
            return equalsValue(new NumberValue(a.asDouble()), b);
        }
        if (b instanceof BooleanValue) {
            return equalsValue(a, new NumberValue(b.asDouble()));
        }
        // Invocables compare by their string form, but only against strings or numbers; every
        // other mismatched pair falls through to false.
        if (((a instanceof CharIndex) || (a instanceof NumberValue)) && (b instanceof Invocable)) {
            CharIndex stringValue = new CharIndex(b.asString());
            try {
                return equalsValue(a, stringValue);
            } catch (Throwable e) {
                throw e;
            }
        }
        if ((a instanceof Invocable)
                && ((b instanceof CharIndex) || (b instanceof NumberValue))) {
            return equalsValue(new CharIndex(a.asString()), b);
        }
        return false;
    }

    /**
     * Returns !lessThan(b, a), that is a <= b, after turning invocables into strings and rejecting
     * NaN for non-string pairs. For a = 2 and b = 3, lessThan(3, 2) is false, so the result is
     * true.
     */
    public static boolean greaterThan(Value2 a, Value2 b) {
        if (a instanceof Invocable) {
            a = new CharIndex(a.asString());
        }
        if (b instanceof Invocable) {
            b = new CharIndex(b.asString());
        }
        // String pairs skip the NaN check because lessThan compares them lexicographically.
        if ((a instanceof CharIndex) && (b instanceof CharIndex)) {
            return !lessThan(b, a);
        } else if (Double.isNaN(a.asDouble().doubleValue()) || Double.isNaN(b.asDouble().doubleValue())) {
            return false;
        } else {
            return !lessThan(b, a);
        }
    }

    /**
     * Strict less-than: two strings compare with String.compareTo, any other pair numerically
     * through asDouble, with NaN on either side giving false.
     */
    public static boolean lessThan(Value2 a, Value2 b) {
        if (a instanceof Invocable) {
            a = new CharIndex(a.asString());
        }
        if (b instanceof Invocable) {
            b = new CharIndex(b.asString());
        }
        if ((a instanceof CharIndex) && (b instanceof CharIndex)) {
            return a.asString().compareTo(b.asString()) < 0;
        }
        double doubleA = a.asDouble();
        double doubleB = b.asDouble();
        if (Double.isNaN(doubleA) || Double.isNaN(doubleB)) {
            return false;
        }
        // Double.compare orders -0.0 before 0.0, unlike the primitive < operator.
        return Double.compare(doubleA, doubleB) < 0;
    }

    @Override
    public final Value2 call(String token, Environment2 environment2, List<Value2> parameters) {
        // The argument count is checked before either argument is evaluated.
        Providers.checkArgCount(Providers.toOperator(token).name(), 2, parameters);
        Value2 evaluatedA = environment2.evaluate(parameters.get(0));
        Value2 evaluatedB = environment2.evaluate(parameters.get(1));
        boolean returnValue;
        switch (Providers.toOperator(token)) {
            case EQUALS:
                returnValue = equalsValue(evaluatedA, evaluatedB);
                break;
            case NOT_EQUALS:
                returnValue = equalsValue(evaluatedA, evaluatedB) != true;
                break;
            // Greater-than variants swap the arguments: for A = 3 and B = 2, GREATER_THAN calls
            // lessThan(2, 3), which is true, and GREATER_THAN_EQUALS calls greaterThan(2, 3),
            // which is !lessThan(3, 2), also true.
            case GREATER_THAN:
                returnValue = lessThan(evaluatedB, evaluatedA);
                break;
            case GREATER_THAN_EQUALS:
                returnValue = greaterThan(evaluatedB, evaluatedA);
                break;
            case IDENTITY_EQUALS:
                returnValue = Providers.is(evaluatedA, evaluatedB);
                break;
            case IDENTITY_NOT_EQUALS:
                returnValue = Providers.is(evaluatedA, evaluatedB) != true;
                break;
            case LESS_THAN:
                returnValue = lessThan(evaluatedA, evaluatedB);
                break;
            // greaterThan(A, B) is !lessThan(B, A), so this case yields A <= B.
            case LESS_THAN_EQUALS:
                returnValue = greaterThan(evaluatedA, evaluatedB);
                break;
            default:
                super.notImplemented(token);
                throw null;
        }
        return returnValue ? Value2.TRUE : Value2.FALSE;
    }
}
