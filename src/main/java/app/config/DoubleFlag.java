/*
 * Defines the double-valued flag measurement.test.double_flag and turns its stored string form
 * into a Double.
 */
package app.config;

import android.util.Log;

public final class DoubleFlag extends FlagBase {
    public DoubleFlag(FlagFactory flagFactory, Double d) {
        super(flagFactory, "measurement.test.double_flag", d);
    }

    @Override
    public final Object parseValue(Object obj) {
        try {
            return Double.valueOf(Double.parseDouble((String) obj));
        } catch (NumberFormatException e) {
            String flagName = super.getName();
            String str = (String) obj;
            // The capacity is the name length plus the value length plus 27, the length of
            // "Invalid double value for " and ": " together.
            Log.e("PhenotypeFlag", new StringBuilder(String.valueOf(flagName).length() + 27 + str.length()).append("Invalid double value for ").append(flagName).append(": ").append(str).toString());
            return null;
        }
    }
}
