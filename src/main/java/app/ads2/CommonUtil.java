package app.ads2;

/** Argument and index checks of the client's lists. */
public final class CommonUtil {
    private CommonUtil() {
    }

    public static final class Checks extends app.parse.FunctionArgs {
        private Checks() {
        }

        public static int checkNonnegative(int value, String name) {
            if (value < 0) {
                throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
            }
            return value;
        }

        /** Checks that start..end is a valid range of a list of the given size. */
        public static void checkPositionIndexes(int start, int end, int size) {
            if (start < 0 || end < start || end > size) {
                throw new IndexOutOfBoundsException("start index (" + start + ") and end index (" + end
                        + ") must lie within 0.." + size + ", start not above end");
            }
        }
    }
}
