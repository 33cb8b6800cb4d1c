package app.ads2;

import android.content.Context;

/** A request to open an ad overlay: the context the overlay is opened with. */
public final class OverlayRequest {
    public final Context context;

    public OverlayRequest(Context context) {
        this.context = context;
    }
}
