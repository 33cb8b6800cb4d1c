/*
 * Turns a raw flag value into a Boolean by testing it against the true and false patterns from
 * GservicesLookup. Text that matches neither is logged under the flag's name and yields null.
 */
package app.config;

import android.util.Log;

public final class FlagParser extends FlagBase {
    public FlagParser(FlagFactory builder, String name, Boolean defaultValue) {
        super(builder, name, defaultValue);
    }

    /**
     * rawValue must be a CharSequence to be matched, and a String to reach the error path.
     */
    public final Object parseValue(Object rawValue) {
        String flagName;
        if (GservicesLookup.TRUE_PATTERN.matcher((CharSequence)rawValue).matches()) {
            return Boolean.TRUE;
        } else if (GservicesLookup.FALSE_PATTERN.matcher((CharSequence)rawValue).matches()) {
            return Boolean.FALSE;
        } else {
            flagName = super.getName();
            // The capacity of 28 is the length of "Invalid boolean value for " (26) plus ": " (2),
            // added to the lengths of the name and the value.
            Log.e("PhenotypeFlag", (new StringBuilder(28 + String.valueOf(flagName).length() + ((String)rawValue).length())).append("Invalid boolean value for ").append(flagName).append(": ").append((String)rawValue).toString());
            return null;
        }
    }
}
