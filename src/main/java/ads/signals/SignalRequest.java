package ads.signals;

import android.content.Context;

import app.ads2.AdConfig2;
import app.ads2.GestureDetectorHolder;

/**
 * The view-signals state of one ad: its config and context, from which SignalsCallable builds the
 * signals source, and that source once built (null until then), which AdTouchListener feeds.
 */
public final class SignalRequest {
    public final AdConfig2 adContext;
    public final Context adConfig;
    public GestureDetectorHolder gestureDetector;

    public SignalRequest(AdConfig2 adContext, Context adConfig) {
        this.adContext = adContext;
        this.adConfig = adConfig;
    }
}
