package interstitial;

import android.app.Activity;
import android.content.Context;

import app.ads.AdCallback;
import app.ads.AdRequest;
import app.ads2.InterstitialAdImpl;
import app.checks.Checks;

import util.Preconditions;

/**
 * A full-screen ad that the app shows between its screens. {@link #load} asks the ads client for
 * one; the loaded ad comes back through the {@link LoadCallback}.
 */
public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, LoadCallback loadCallback) {
        Checks.checkNotNull(context, "Context cannot be null.");
        Checks.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Checks.checkNotNull(adRequest, "AdRequest cannot be null.");
        Checks.checkNotNull(loadCallback, "LoadCallback cannot be null.");
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        new InterstitialAdImpl(context, adUnitId).load(adRequest.request, loadCallback);
    }

    /** Told when the ad is shown, dismissed, or fails to show. */
    public abstract void setCallback(AdCallback callback);

    public abstract void show(Activity activity);
}
