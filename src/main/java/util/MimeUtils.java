package util;

/**
 * MIME type matching, where either part of a filter may be the wildcard "*".
 */
public class MimeUtils {

    /** The type of a single item that a picker can accept. */
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/*";

    /**
     * Whether the filter ("type/subtype", either part may be "*") accepts the MIME type. A null
     * filter accepts everything; a null type nothing.
     */
    public static boolean mimeMatches(String filter, String test) {
        if (test == null) {
            return false;
        } else if (filter == null || "*/*".equals(filter)) {
            return true;
        } else if (filter.equals(test)) {
            return true;
        } else if (filter.endsWith("/*")) {
            return filter.regionMatches(0, test, 0, filter.indexOf('/'));
        } else {
            return false;
        }
    }

    /**
     * Whether any of the filters accepts the type; no filters accept everything.
     */
    public static boolean mimeMatches(String[] filters, String test) {
        if (filters == null) {
            return true;
        }
        for (String filter : filters) {
            if (mimeMatches(filter, test)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the filter accepts any of the types.
     */
    public static boolean filterMatchesAny(String filter, String[] tests) {
        if (tests == null) {
            return false;
        }
        for (String test : tests) {
            if (mimeMatches(filter, test)) {
                return true;
            }
        }
        return false;
    }
}
