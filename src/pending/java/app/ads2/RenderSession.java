package app.ads2;

import android.content.Context;

/** A page's render session: what RenderSessionProvider builds it from, for the page's AdViewBinder. */
public final class RenderSession {
    public final Context context;
    public final ResultCallback5 resultCallback;
    public final MediaConfig mediaConfig;
    public final AdViewBinder binder;

    public RenderSession(Context context, ResultCallback5 resultCallback, MediaConfig mediaConfig, AdViewBinder binder) {
        this.context = context;
        this.resultCallback = resultCallback;
        this.mediaConfig = mediaConfig;
        this.binder = binder;
    }
}
