package app.ads2;

/** The listener that ValueProvider pairs with the direct executor. */
public interface AdConfig4 {
}
