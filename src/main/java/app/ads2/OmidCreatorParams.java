/*
 * Bundles the five values NativeOmidWebViewCreator builds a measurement web view with into one
 * holder. The constructor sets each reference once, and callers read them through public fields.
 */
package app.ads2;

import android.content.Context;

import ads.signals.AdSession;

/** What NativeOmidWebViewCreator builds a native ad's measurement web view with. */
public final class OmidCreatorParams {
    public final Context context;
    public final GestureDetectorHolder gestureHolder;
    public final AdConfig2 adConfig;
    public final AdSession preloader;
    public final EventReporter sessionOwner;

    /**
     * Arguments are stored as given, without checks.
     */
    public OmidCreatorParams(Context context, GestureDetectorHolder gestureHolder, AdConfig2 adConfig, AdSession preloader,
            EventReporter sessionOwner) {
        this.context = context;
        this.gestureHolder = gestureHolder;
        this.adConfig = adConfig;
        this.preloader = preloader;
        this.sessionOwner = sessionOwner;
    }
}
