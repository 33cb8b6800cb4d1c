/*
 * Flag whose value is a long parsed from its raw String form; text that cannot be parsed is logged
 * and gives null.
 */
package app.config;

import android.util.Log;

public final class LongFlag extends FlagBase<Long> {
    public LongFlag(FlagFactory factory, String name, Long defaultValue) {
        super(factory, name, defaultValue);
    }

    @Override
    public final Object parseValue(Object rawValue) {
        try {
            return Long.valueOf(Long.parseLong((String) rawValue));
        } catch (NumberFormatException e) {
            // Logs the flag name and the raw text.
            Log.e("PhenotypeFlag", "Invalid long value for " + getName() + ": " + rawValue);
            return null;
        }
    }
}
