package app.ads2;

/**
 * Tells whether an int value is accepted.
 */
public interface NumberFilter {
    boolean test(int value);
}
