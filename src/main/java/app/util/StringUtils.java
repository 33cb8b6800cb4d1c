package app.util;

public final class StringUtils {

    private StringUtils() {
    }

    /** Joins the two strings; a null one reads as "null", as with the + operator. */
    public static String concat(String first, String second) {
        return new StringBuilder().append(first).append(second).toString();
    }
}
