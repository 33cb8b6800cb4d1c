package app.ads2;

/**
 * Tells a label holder that the app's state changed: the first time, its ad-load URLs are pinged
 * through its recorder; later changes send nothing again.
 */
public final class AppStateNotifier implements ListenerOperation<ListHolder> {
    public static final AppStateNotifier STATE_CHANGED = new AppStateNotifier();

    private AppStateNotifier() {
    }

    @Override
    public final void accept(ListHolder holder) {
        synchronized (holder) {
            if (holder.loaded) {
                return;
            }
            holder.loaded = true;
        }
        for (String url : holder.labels) {
            holder.recorder.recordImpression(url);
        }
    }
}
