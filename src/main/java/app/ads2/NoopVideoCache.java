/*
 * A precache task that caches nothing. start does nothing. canPrecache sends the URL's MD5 hash to
 * the host view when both exist, logs, posts a noop event and always returns false.
 */
package app.ads2;

import ads.api.Preconditions;

public final class NoopVideoCache extends PrecacheTask {
    public NoopVideoCache(AdView adView) {
        super(adView);
    }

    @Override
    public final void start() {
    }

    @Override
    public final boolean canPrecache(String str) {
        String hash = Utils.md5(str);
        AdView adView = this.hostRef.get();
        if (adView != null && hash != null) {
            adView.dispatchMessage(hash, this);
        }
        Preconditions.logDebug("VideoStreamNoopCache is doing nothing.");
        this.postEvent(str, hash, "noop", "Noop cache is a noop.");
        return false;
    }
}
