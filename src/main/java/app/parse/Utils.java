package app.parse;

import app.config.Value2;

import java.util.List;

/** Argument checks and number conversion of the script language's built-in functions. */
public final class Utils {
    private Utils() {}

    /**
     * @throws IllegalArgumentException when the function got fewer than count arguments
     */
    public static void checkArgCount(String function, int count, List<Value2> arguments) {
        if (arguments.size() < count) {
            throw new IllegalArgumentException(String.format(
                    "%s operation requires at least %s parameters found %s",
                    function, count, arguments.size()));
        }
    }

    /** The number's whole part (toward zero); NaN and the infinities give 0. */
    public static int toInt(Double value) {
        return Providers.toInt(value);
    }
}
