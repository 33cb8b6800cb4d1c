package app.listing;

/**
 * Builders for the messages and paths that the listing puts together.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static final class ViewUtils {

        private ViewUtils() {
        }

        /** A builder that starts with the given text. */
        public static StringBuilder newBuilder(String start) {
            return new StringBuilder().append(start);
        }

        /** A builder that starts with the two texts, one after the other. */
        public static StringBuilder joinBuilder(String first, String second) {
            return new StringBuilder().append(first).append(second);
        }
    }
}
