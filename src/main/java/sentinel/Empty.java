/*
 * Provides shared singleton sentinels, EMPTY as a Token and EMPTY_SENTINEL as a Tag, and neither
 * carries any data.
 */
package sentinel;

public class Empty<R> implements Token<R> {
    
    public static final Empty<?> EMPTY = new Empty<>();

    public static final Tag<?> EMPTY_SENTINEL = new EmptySentinel<>();

    public static class EmptySentinel<R> implements Tag<R> {

    }
}
