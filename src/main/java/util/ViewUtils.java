package util;

/**
 * String building helpers.
 */
public class ViewUtils {

    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }

    /**
     * Concatenates the three parts in order, e.g. ("README", ".", "TXT") gives README.TXT.
     */
    public static String join(String first, String second, String third) {
        return new StringBuilder(first.length() + second.length() + third.length())
            .append(first).append(second).append(third).toString();
    }
}
