/*
 * Holds callbacks fixed at construction plus an ad unit id, layout params and context that callers
 * assign later.
 */
package app.ads2;

import android.content.Context;

public final class AdLoaderState {

    public final LoaderCallbacks callbacks;

    public String adUnitId;
    public AdLayoutParams adRequest;
    public Context context;

    public AdLoaderState(LoaderCallbacks callbacks) {
        this.callbacks = callbacks;
    }

}
