package app.ads2;

import java.util.Map;

/**
 * The "/precache" message: starts precaching its src for the web view unless a precache of that
 * source is already kept. The video cache available is NoopVideoCache, which reports the precache
 * as not done.
 */
public final class PrecacheHandler implements ContextParamsHandler<AdWebView2> {
    @Override
    public final void handle(AdWebView2 view, Map<String, String> params) {
        String src = params.get("src");
        if (src == null) {
            Preconditions.warn("Precache message without src.");
            return;
        }
        if (view.getPrecacheListener(src) != null) {
            return;
        }
        PrecacheTask task = new NoopVideoCache(view);
        view.dispatchMessage(src, task);
        new DeferredCallbackTask(view, task, src, new String[0]).schedule();
    }
}
