package app.parse;

import app.config.AbstractScriptObject;
import app.config.BooleanValue;
import app.config.CharIndex;
import app.config.Environment2;
import app.config.Invocable;
import app.config.NullValue;
import app.config.NumberValue;
import app.config.Operator;
import app.config.UndefinedValue;
import app.config.Provider2;
import app.config.Value2;

import java.util.List;

/** Helpers over {@link Provider2}, and the script language's generic object calls. */
public final class Providers {
    private Providers() {}

    /**
     * A provider that asks the delegate once, on the first call, and returns that value from then
     * on; the delegate is dropped after that call. Safe to share between threads.
     */
    public static <T> Provider2<T> memoize(Provider2<T> delegate) {
        if (delegate instanceof MemoizingProvider) {
            return delegate;
        }
        return new MemoizingProvider<T>(delegate);
    }

    static final class MemoizingProvider<T> implements Provider2<T> {
        private volatile Provider2<T> delegate;
        private volatile boolean initialized;
        private T value;

        MemoizingProvider(Provider2<T> delegate) {
            if (delegate == null) {
                throw new NullPointerException();
            }
            this.delegate = delegate;
        }

        @Override
        public T getValue() {
            if (!initialized) {
                synchronized (this) {
                    if (!initialized) {
                        T result = delegate.getValue();
                        value = result;
                        initialized = true;
                        delegate = null;
                        return result;
                    }
                }
            }
            return value;
        }

        @Override
        public String toString() {
            Provider2<T> d = delegate;
            return "Suppliers.memoize(" + (d == null ? "<supplier that returned " + value + ">" : d) + ")";
        }
    }

    /**
     * Calls the method name on a script object: hasOwnProperty, or the function that the object
     * holds under that name, run with the arguments.
     *
     * @throws IllegalArgumentException when the object has no such function
     */
    public static Value2 callMethod(Value2 target, CharIndex name, Environment2 environment,
            List<Value2> arguments) {
        String method = name.asString();
        if (target instanceof Invocable) {
            Invocable object = (Invocable) target;
            if ("hasOwnProperty".equals(method)) {
                if (arguments.size() != 1) {
                    throw new IllegalArgumentException("hasOwnProperty takes one argument");
                }
                return new BooleanValue(object.hasProperty(environment.evaluate(arguments.get(0)).asString()));
            }
            Value2 property = object.getProperty(method);
            if (property instanceof AbstractScriptObject) {
                return ((AbstractScriptObject) property).construct(environment, arguments);
            }
        }
        throw new IllegalArgumentException(String.format("Object has no function %s", method));
    }

    /** The script language's integer conversion: NaN and infinities are 0, else truncated. */
    public static int toInt(Double value) {
        if (value.isNaN() || value.isInfinite() || value == 0.0D) {
            return 0;
        }
        return (int) (long) (Math.signum(value) * Math.floor(Math.abs(value)));
    }

    /**
     * The command that token names.
     *
     * @throws IllegalArgumentException for a name that is no command
     */
    public static Operator toOperator(String token) {
        return Operator.valueOf(token);
    }

    /**
     * @throws IllegalArgumentException unless the command got exactly count arguments
     */
    public static void checkArgCount(String command, int count, List<Value2> arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(String.format(
                    "%s operation requires %s parameters found %s", command, count, arguments.size()));
        }
    }

    /**
     * Strict equality (===): values of one kind that are equal, NaN equal to nothing; objects
     * and functions only to themselves.
     */
    public static boolean is(Value2 a, Value2 b) {
        if (!a.getClass().equals(b.getClass())) {
            return false;
        }
        if (a instanceof UndefinedValue || a instanceof NullValue) {
            return true;
        }
        if (a instanceof NumberValue) {
            return !a.asDouble().isNaN() && !b.asDouble().isNaN()
                    && a.asDouble().doubleValue() == b.asDouble().doubleValue();
        }
        if (a instanceof CharIndex) {
            return a.asString().equals(b.asString());
        }
        if (a instanceof BooleanValue) {
            return a.asBoolean().equals(b.asBoolean());
        }
        return a == b;
    }
}
