package app.ads2;

/**
 * Stand-in: the format's renderer (what turns the server's ConfigPair into the format's ad: an AdError
 * full-screen ad, a banner's AdViewHolder) is not in the tree, so rendering fails here and the
 * pipeline's future carries the failure.
 */
public final class UnavailableAdMonitor implements AdMonitor {
    public static final UnavailableAdMonitor INSTANCE = new UnavailableAdMonitor();

    @Override
    public final Object render(ConfigPair response) {
        throw new UnsupportedOperationException("no renderer for this ad format");
    }
}
