package swipe;

/**
 * Marks the owner of a swipe-to-remove list; the list's adapter holds it.
 */
public interface SwipeMarker {
}
