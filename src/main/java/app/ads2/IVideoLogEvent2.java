package app.ads2;

/**
 * Loads the video controller of a mediated banner from its adapter when the page asks for it.
 * Stand-in: the adapter interface in the tree (AdSessionHolder, IMediationAdapter) carries no call
 * that hands out a video controller, so this reports none.
 */
public final class IVideoLogEvent2 implements Loader2 {
    public final AdapterDelegate adapter;

    public IVideoLogEvent2(AdapterDelegate adapter) {
        this.adapter = adapter;
    }

    @Override
    public final VideoController load() throws ApiException {
        return null;
    }
}
