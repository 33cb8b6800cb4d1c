/*
 * Reports an unpaired surrogate together with its index and the text length.
 */
package app.ads2;


public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
