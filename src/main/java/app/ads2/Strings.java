package app.ads2;

/** String helpers of the media player's messages. */
public final class Strings {
    private Strings() {
    }

    /** The text followed by the number, built in a builder of the given starting capacity. */
    public static String concat(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }
}
