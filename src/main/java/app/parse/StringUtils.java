/*
 * Tests whether strings are null or blank.
 */
package app.parse;

import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern COLLAPSER = Pattern.compile("\\$\\{(.*?)\\}");

    public static boolean isNullOrBlank(String input) {
        // Whitespace-only input such as "  " trims to empty and counts as blank.
        return (input == null || input.trim().isEmpty());
    }

}
