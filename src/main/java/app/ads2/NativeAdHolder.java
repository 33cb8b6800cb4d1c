package app.ads2;

/**
 * Holds the native ad view that is bound now; NativeLoadListener swaps it under this holder's lock.
 */
public final class NativeAdHolder {
    public AdViewHolder adViewHolder;
}
