/*
 * When run, asks the owner's cache to preload the URL within the timeout. It then calls finish
 * with the owner's string form.
 */
package app.ads2;

public final class PreloadRunnable implements Runnable {
    public final String url;
    public final long timeoutMillis;
    public final PreloadOwner owner;

    public PreloadRunnable(PreloadOwner owner, String url, long timeoutMillis) {
        this.owner = owner;
        this.url = url;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        owner.cache.preload(url, timeoutMillis);
        // finish runs only after preload returns; if preload throws, finish is skipped.
        owner.cache.finish(owner.toString());
    }
}
