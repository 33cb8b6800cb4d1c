package strings;

public final class Formatter {
    private Formatter() {}

    /** The text, the first number, the middle text and the second number, in a builder of the given capacity. */
    public static String format(int capacity, String text, int first, String middle, int second) {
        return new StringBuilder(capacity).append(text).append(first).append(middle).append(second).toString();
    }
}
