/*
 * Shows a loaded app-open interstitial at most once per instance, through the adLoader callback,
 * and destroys its web view on teardown. When the background-blocking flag is on and the app is in
 * the background, showAd refuses to show. It reports an error to the listener instead and, if a
 * second flag allows it, files a blocked-impression report. The shown field is the only mutable
 * state and gates repeat calls.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import ads.signals.AdsComponents;
import app.parse.AppLogs;
import ads.display.WebViewAdapter;

public final class AppOpenInterstitial extends AdCallbackBase {
    /**
     * Becomes true only after adLoader.notify returns without throwing, so a failed show leaves it
     * false and a later call can try again.
     */
    public boolean shown;
    public final Context appContext;
    public final AdWebView2 ad;
    public final int adUnitType;

    public final ConfigRequest signals;
    public final ContextCallback adLoader;

    public AppOpenInterstitial(final ServiceComponents c,
                               final Context appContext,
                               final AdWebView2 ad,
                               final int adUnitType,
                               final ConfigRequest signals,
                               final ContextCallback adLoader) {
        super(c);
        this.shown = false;
        this.ad = ad;
        this.appContext = appContext;
        this.adUnitType = adUnitType;
        this.signals = signals;
        this.adLoader = adLoader;
    }

    public final void showAd(final Activity activity, final ResultCallback11 adListener,
                             final boolean showOption) throws RemoteException {
        // A null activity falls back to the application context given at construction.
        final Context context = activity != null ? activity : appContext;

        final Flag<Boolean> flagBack = Flags2.backgroundInterstitialBlocking;
        // The background check runs only when this flag is enabled; otherwise the ad is shown
        // regardless of app state.
        if(FlagsHolder.instance.flags.get(flagBack).booleanValue()) {
            final WebViewAdapter platformInfo = AdsComponents.instance.platformInfo;
            if(platformInfo.isAppInBackground(context)) {
                AppLogs.logWarning("Interstitials that show when your app is in the background are a violation of AdMob policies and may lead to blocked ad serving. To learn more, visit  https://googlemobileadssdk.page.link/admob-interstitial-policies");
                // The listener receives error code 11, and the method returns without showing,
                // whether or not the report below is sent.
                adListener.onResult(AppLogs.FunctionArgs.makeError(11, null, null));

                //report blocked impression
                final Flag<Boolean> flagBlock = Flags2.blockedImpressionReporting;
                if(FlagsHolder.instance.flags.get(flagBlock).booleanValue()) {
                    new BlockedImpressionReporter(context.getApplicationContext(), AdsComponents.instance.sessionStore.create())
                            .reportBlockedImpression(components.reqContext.right.right.actionId);
                    return;
                }
                return;
            }
        }

        if (shown) {
            AppLogs.logWarning("App open interstitial ad is already visible.");
        }
        if (!shown) {
            try {
                // If notify throws AdapterShowException, the error goes to the listener and shown
                // stays false.
                adLoader.notify(showOption, context);

            } catch (AdapterShowException e) {
                adListener.onResult(AppLogs.toAdError(e));
                return;
            }
            shown = true;
        }
    }

    @Override
    public final void destroy() {
        // Base teardown runs before the web view is destroyed; a null web view is skipped.
        super.destroy();
        final AdWebView2 mAdWebView = ad;
        if (mAdWebView != null) {
            mAdWebView.destroy();
        }
    }
}
