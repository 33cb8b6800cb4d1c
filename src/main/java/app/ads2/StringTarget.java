/*
 * An interface whose single method takes one input string.
 */
package app.ads2;

public interface StringTarget {
    void dispatch(String input);
}
