package app.ads2;

import android.content.Context;

import app.parse.AppLogs;

/**
 * The ads client's entry for making ad managers (through {@link #loader}) and native ad loader
 * builders. No ads module is bundled with the app: both come from its stand-in (stubs/java/adsmodule,
 * asking the ad server stand-in stubs/adserver.py); where none is made, callers fall back to their
 * placeholders (NoopAdView, StubCallback), after checkContext has logged the format.
 */
public final class AdManager {
    public final AdManagerLoader loader = new AdManagerLoader();

    /** The loader builder for a native ad unit, or null when none can be made. */
    public final AdLoaderBuilder newAdLoaderBuilder(Context context, String adUnitId, ac_2 adapterCreator) {
        return new adsmodule.AdServerLoaderBuilder(context, adUnitId);
    }

    /** Logs that an ad of the given format is served by the placeholder on this context. */
    public static void checkContext(Context context, String format) {
        AppLogs.warn("No ads module for the " + format + " format in " + context.getPackageName() + "; using the placeholder.");
    }
}
