/*
 * Script number value: it wraps a double, converts to a string the way the script language prints
 * numbers, and answers only toString when invoked.
 */
package app.config;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/** A number script value (a double, as in the language). */
public final class NumberValue implements Value2 {
    public final Double value;

    public NumberValue(double value) {
        this.value = value;
    }

    @Override
    public final Value2 unwrap() {
        // Gives a new NumberValue of the same double.
        return new NumberValue(value);
    }

    /** Integral values print without a fraction, the others in the shortest plain form. */
    @Override
    public final String asString() {
        double d = value;
        if (Double.isNaN(d)) {
            return "NaN";
        }
        if (Double.isInfinite(d)) {
            return d > 0 ? "Infinity" : "-Infinity";
        }
        // Both 0.0 and -0.0 print as "0".
        if (d == 0) {
            return "0";
        }
        BigDecimal decimal = BigDecimal.valueOf(d).stripTrailingZeros();
        // Example: 3.0 strips to 3 (scale 0, precision 1) and prints "3". 1e20 prints as
        // 100000000000000000000 (21 digits), while 1e21 has 22 and prints "1e+21". 0.5 has scale
        // 1, so it takes the exponent branch, where BigDecimal.toString still gives "0.5".
        return decimal.scale() <= 0 && decimal.precision() - decimal.scale() <= 21
                ? decimal.toPlainString() : decimal.toString().replace("E", "e");
    }

    @Override
    public final Double asDouble() {
        return value;
    }

    @Override
    public final Boolean asBoolean() {
        // NaN and zero are false; every other number, infinities included, is true.
        return !value.isNaN() && value != 0.0D;
    }

    @Override
    public final Iterator<Value2> iterator() {
        return null;
    }

    @Override
    public final Value2 invoke(String name, Environment2 environment, List<Value2> arguments) {
        if ("toString".equals(name)) {
            return new CharIndex(asString());
        }
        // Any other method name is an error whose message starts with the number's string form.
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", asString(), name));
    }

    @Override
    public final boolean equals(Object other) {
        // Double.equals treats NaN as equal to NaN and 0.0 as unequal to -0.0, so equal values
        // also have equal hash codes.
        return other == this || (other instanceof NumberValue && value.equals(((NumberValue) other).value));
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return asString();
    }
}
