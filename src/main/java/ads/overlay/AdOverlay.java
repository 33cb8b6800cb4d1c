/*
 * Runs an ad overlay inside a host Activity. onCreate reads an AdOverlayInfoParcel from the
 * launching intent, and its zzk value picks how showOverlay runs: it either builds a new web view
 * (type 3) or borrows the parcel's zzd view, lays it into a TouchInterceptLayout with a close
 * button, and sets orientation and window flags. Lifecycle callbacks pause and resume the view and
 * end in destroyIfFinishing, which leads to finishOverlay running once; that hands a borrowed view
 * back to its saved parent and reports resultCode through the parcel's callbacks. FlagsHolder
 * flags choose between immediate and delayed teardown, guarded by showLock or pauseLock, and
 * between window flags and system UI visibility.
 */
package ads.overlay;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import app.ads2.AdConfig2;
import app.ads2.AdSize2;
import app.ads2.AdWebView2;
import app.ads2.AdWebViewClient;
import app.ads2.BundleCallback;
import app.ads2.FlagsHolder;
import app.ads2.EventReporter;
import app.ads2.EventSink;
import app.ads2.Flags2;
import ads.OverlayBase;
import ads.OverlayLauncher;
import app.ads2.StringPairListener;
import app.ads2.WebViewFactory;

import logging.AppLogs;

import ads.display.ConfigManager;

import ads.signals.AdClickHandler;
import ads.signals.AdsComponents;
import core.OverlayConfig;

import app.dynamic.CertificateCallback;
import app.dynamic.ObjectWrapper;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class AdOverlay extends OverlayBase implements CloseButtonListener {
    /**
     * Alpha of zero, so the overlay background is fully see-through; used only when
     * fullscreenRequested is set.
     */
    public static final int TRANSPARENT_COLOR = Color.argb(0, 0, 0, 0);
    /**
     * Set only for zzk type 2, before showOverlay borrows zzd, so restoreWebView can put the view
     * back into its old parent; restoreWebView clears it after use.
     */
    public WebViewOverlayHolder savedPlacement;
    /**
     * Root content view with id 1000; the web view and the close button are both added here.
     */
    public TouchInterceptLayout adLayout;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public AdOverlayInfoParcel overlayInfo;
    public CloseButtonLayout closeButton;
    public final Activity activity;
    /**
     * When non-null, removeOverlayViews swaps the content back to adLayout and empties this
     * container.
     */
    public FrameLayout overlayContainer;
    /**
     * Either created in showOverlay or borrowed from zzd; restoreWebView sets it to null, and
     * later teardown steps then return early.
     */
    public AdWebView2 webView;
    /**
     * Set once adLayout is the content view, so showOverlay skips requestWindowFeature, which the
     * platform only accepts before content is set.
     */
    public boolean contentAttached;
    public boolean customViewShown = false;
    public boolean hasResumed = false;
    /**
     * Taken from zzo when present, else true only for zzk type 5; it drives the transparent
     * background, system UI mode and the onShown call.
     */
    public boolean fullscreenRequested = false;
    public boolean orientationPending = false;
    /**
     * Makes destroyIfFinishing act at most once.
     */
    public boolean destroyed = false;
    /**
     * Set by flushPendingCleanup; once true, teardown no longer takes the delayed path and runs at
     * once.
     */
    public boolean paused;

    /**
     * 1 by default and after back or restart, 2 after a close click, 3 from finishWithAnimation, 4
     * on failure or when zzm.minor exceeds 7500000; finishOverlay passes it to onProgress, and
     * destroyIfFinishing passes it minus one to setOrientation.
     */
    public int resultCode = 1;
    /**
     * Pending delayed restoreWebView, posted by finishOverlay only when DEFER_WEBVIEW_RESTORE is
     * on.
     */
    public Runnable showRunnable;
    /**
     * Pending delayed finishOverlay, posted by destroyIfFinishing only when DEFER_WEBVIEW_RESTORE
     * is off.
     */
    public Runnable hideRunnable;

    /**
     * Guards paused and hideRunnable on the path where the restore is not deferred.
     */
    public final Object pauseLock = new Object();
    /**
     * Guards paused and showRunnable on the path where the restore is deferred.
     */
    public final Object showLock = new Object();
    /**
     * Makes finishOverlay act at most once, even if called both directly and from a posted
     * runnable.
     */
    public boolean detached = false;
    public boolean shouldCallOnOverlayOpened = true;

    public AdOverlay(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before any content view is set.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Uses the same key that onSaveInstanceState writes; false on a first launch.
        hasResumed = savedInstanceState != null && savedInstanceState.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", false);
        try {
            // A missing parcel throws OverlayException, which the catch at the end turns into
            // resultCode 4 and finishing the activity.
            overlayInfo = AdOverlayInfoParcel.fromIntent(activity.getIntent());
            if (overlayInfo == null) {
                throw new OverlayException("Could not get info for ad overlay.");
            }

            if (overlayInfo.zzm.minor > 7500000) {
                resultCode = 4;
            }

            if (activity.getIntent() != null) {
                shouldCallOnOverlayOpened = activity.getIntent().getBooleanExtra("shouldCallOnOverlayOpened", true);
            }

            // When zzo is absent, zzk type 5 alone decides fullscreenRequested.
            OverlayConfig overlayConfig = overlayInfo.zzo;
            if (overlayConfig != null) {
                fullscreenRequested = overlayConfig.fullscreenRequested;
            } else {
                fullscreenRequested = overlayInfo.zzk == 5;
            }

            // overlayConfig can be null here only when fullscreenRequested came from zzk == 5, so
            // the zzk != 5 test stops backgroundMode from being read on a null config.
            if (fullscreenRequested && overlayInfo.zzk != 5 && overlayConfig.backgroundMode != -1) {
                new BitmapDrawTask(this).schedule();
            }

            // Skipped when the activity is recreated from saved state, so onOverlayReady and
            // onAdClicked fire only on the first creation.
            if (savedInstanceState == null) {
                OverlayCallbacks callbacks = overlayInfo.zzc;
                if (callbacks != null && shouldCallOnOverlayOpened) {
                    callbacks.onOverlayReady();
                }

                if (overlayInfo.zzk != 1 && overlayInfo.zzb != null) {
                    overlayInfo.zzb.onAdClicked();
                }
            }

            // Must exist before showOverlay, which sets it as content and adds views to it.
            adLayout = new TouchInterceptLayout(activity, overlayInfo.zzn, overlayInfo.zzm.adUnitId, overlayInfo.zzw);
            adLayout.setId(1000);

            AdsComponents.instance.platformInfo.onActivityAttached(activity);

            // Types 1, 2 and 5 borrow the parcel's existing view; type 3 builds a new one. Type 2
            // also records the view's current placement first, so it can be returned later.
            int overlayType = overlayInfo.zzk;
            switch (overlayType) {
                case 1:
                    showOverlay(false);
                    break;
                case 2:
                    savedPlacement = new WebViewOverlayHolder(overlayInfo.zzd);
                    showOverlay(false);
                    break;
                case 3:
                    showOverlay(true);
                    break;
                case 5:
                    showOverlay(false);
                    break;
                // Any other zzk value ends in the catch below: resultCode 4 and finish.
                default:
                    throw new OverlayException("Could not determine ad overlay type.");
            }
        } catch (OverlayException e) {
            AppLogs.warn(e.getMessage());
            resultCode = 4;
            activity.finish();
        }
    }

    /**
     * Second and later calls return at once. With DEFER_WEBVIEW_RESTORE on, a destroyed web view
     * that is not yet paused is handed back after WEBVIEW_RESTORE_DELAY_MS; otherwise it is handed
     * back now. Callbacks then get resultCode, and metrics are attached again to the original zzd
     * view.
     */
    public final void finishOverlay() {
        if (detached) {
            return;
        }

        detached = true;
        if (FlagsHolder.instance.flags.get(Flags2.DEFER_WEBVIEW_RESTORE)) {
            synchronized (showLock) {
                if (webView != null && webView.isDestroyed() && !paused) {
                    showRunnable = this::restoreWebView;
                    ConfigManager.handler.postDelayed(showRunnable, FlagsHolder.instance.flags.get(Flags2.WEBVIEW_RESTORE_DELAY_MS));
                } else {
                    restoreWebView();
                }
            }
        } else {
            restoreWebView();
        }

        if (overlayInfo != null) {
            OverlayCallbacks callbacks = overlayInfo.zzc;
            if (callbacks != null) {
                callbacks.onProgress(resultCode);
            }
        }

        if (overlayInfo != null) {
            AdWebView2 webView = overlayInfo.zzd;
            if (webView != null) {
                CertificateCallback adRequest = webView.getAdRequest();
                View adView = overlayInfo.zzd.getView();
                if (adRequest != null && adView != null) {
                    AdsComponents.instance.metricsCollector.attachListener(adRequest, adView);
                }
            }
        }
    }

    /**
     * Detaches the shown view from adLayout. With a saved placement, the view gets its old context
     * back, its pending load is cleared, and it is reinserted at the saved index with the saved
     * layout params. Without one, it is moved to the application context.
     */
    public final void restoreWebView() {
        if (this.webView == null) {
            return;
        }

        adLayout.removeView(webView.getView());
        if (savedPlacement != null) {
            webView.setContext(savedPlacement.context);
            webView.setHasPendingLoad(false);
            savedPlacement.parentView.addView(webView.getView(), savedPlacement.childIndex, savedPlacement.layoutParams);
            savedPlacement = null;
        } else if (activity.getApplicationContext() != null) {
            webView.setContext(activity.getApplicationContext());
        }

        webView = null;
    }

    @Override
    public final void onWebViewReady() {
        contentAttached = true;
    }

    @Override
    public final void notifyAdShown() {
        if (overlayInfo != null) {
            OverlayCallbacks callbacks = overlayInfo.zzc;
            if (callbacks != null) {
                callbacks.onOverlayHidden();
            }
        }
    }

    /**
     * Marks the overlay paused under the lock for the active mode. If a delayed restore or finish
     * is pending, it is removed from the handler and reposted to run at once instead of after the
     * delay.
     */
    public final void flushPendingCleanup() {
        if (FlagsHolder.instance.flags.get(Flags2.DEFER_WEBVIEW_RESTORE)) {
            synchronized (showLock) {
                paused = true;
                if (showRunnable != null) {
                    ConfigManager.handler.removeCallbacks(showRunnable);
                    ConfigManager.handler.post(showRunnable);
                }
            }
        } else {
            synchronized (pauseLock) {
                paused = true;
                if (hideRunnable != null) {
                    ConfigManager.handler.removeCallbacks(hideRunnable);
                    ConfigManager.handler.post(hideRunnable);
                }
            }
        }
    }

    /**
     * Example: with fullscreenRequested true and allowFullscreen false, or in multi-window, the
     * window is not fullscreen. Otherwise it is fullscreen, and immersive only when zzo asks for
     * it. Since && binds tighter than ||, multi-window alone is enough to force non-fullscreen.
     */
    public final void updateSystemUi(Configuration configuration) {
        OverlayConfig overlayConfig = overlayInfo != null ? overlayInfo.zzo : null;
        boolean allowFullscreen = overlayConfig != null && overlayConfig.allowFullscreen;
        boolean isMultiWindow = AdsComponents.instance.platformInfo.onConfigurationChanged(activity, configuration);

        boolean fullscreen;
        boolean immersiveMode;
        if (fullscreenRequested && !allowFullscreen || isMultiWindow) {
            fullscreen = false;
            immersiveMode = false;
        } else {
            fullscreen = true;
            immersiveMode = overlayConfig != null && overlayConfig.immersiveMode;
        }

        Window window = activity.getWindow();
        // Chooses between decor view system UI visibility (flag on) and window flags (flag off).
        boolean useModernApproach = FlagsHolder.instance.flags.get(Flags2.USE_SYSTEM_UI_VISIBILITY);

        if (!useModernApproach) {
            if (fullscreen) {
                // FLAG_FULLSCREEN on, FLAG_FORCE_NOT_FULLSCREEN off
                window.addFlags(1024);
                window.clearFlags(2048);
                if (immersiveMode) {
                    // immersive sticky, hide navigation
                    window.getDecorView().setSystemUiVisibility(4098);
                }
            } else {
                window.addFlags(2048);
                window.clearFlags(1024);
            }
        } else {
            int flags;
            if (fullscreen) {
                // The immersive set is used only when the config enables immersiveMode.
                if (immersiveMode) {
                    flags = 5894;
                } else {
                    flags = 5380;
                }
            } else {
                // SYSTEM_UI_FLAG_LAYOUT_STABLE
                flags = 256;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }

    /**
     * Padding example: a CLOSE_BUTTON_PADDING of 10 with showOnLeft true gives left 10, right 0,
     * bottom 10 and a button size of 50; with showOnLeft false, the 10 moves to the right.
     * Visibility is settled by updateCloseButton before the button joins adLayout.
     */
    public final void addCloseButton(boolean showOnLeft) {
        int maxPadding = FlagsHolder.instance.flags.get(Flags2.CLOSE_BUTTON_PADDING);
        OverlayPadding padding = new OverlayPadding();
        padding.buttonSize = 50;
        padding.paddingLeft = showOnLeft ? maxPadding : 0;
        padding.paddingRight = showOnLeft ? 0 : maxPadding;
        padding.paddingBottom = maxPadding;

        closeButton = new CloseButtonLayout(activity, padding, this);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(showOnLeft ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
        updateCloseButton(showOnLeft, overlayInfo.zzg);

        adLayout.addView(closeButton, layoutParams);
    }

    /**
     * The button is hidden whenever zzo enables hideCloseButton under its flag. Otherwise it shows
     * for non-standard ads, or for standard ads when custom close is disabled. Example:
     * isStandardAd true with custom close still allowed leaves it hidden.
     */
    public final void updateCloseButton(boolean showOnRight, boolean isStandardAd) {
        boolean adsDisableCustomClose = FlagsHolder.instance.flags.get(Flags2.DISABLE_CUSTOM_CLOSE_ENABLED) && overlayInfo != null
                && overlayInfo.zzo != null && overlayInfo.zzo.disableCustomClose;
        boolean shouldUseCustomClose = FlagsHolder.instance.flags.get(Flags2.HIDE_CLOSE_BUTTON_ENABLED) && overlayInfo != null
                && overlayInfo.zzo != null && overlayInfo.zzo.hideCloseButton;
        boolean showCloseButton = !shouldUseCustomClose && (!isStandardAd || adsDisableCustomClose);

        // Tells the page through an onError event that its useCustomClose request is overridden;
        // nothing is sent when there is no web view.
        if (showOnRight && isStandardAd && adsDisableCustomClose && !shouldUseCustomClose) {
            EventSink sink = webView;
            try {
                String message = "Custom close has been disabled for interstitial ads in this ad slot.";
                String action = "useCustomClose";

                JSONObject jsonObject = new JSONObject()
                        .put("message", message)
                        .put("action", action);

                if (sink != null) {
                    sink.sendEvent("onError", jsonObject);
                }
            } catch (JSONException e) {
                AppLogs.error("Error occurred while dispatching error event.", e);
            }
        }

        if (closeButton != null) {
            if (showCloseButton) {
                closeButton.closeButton.setVisibility(View.VISIBLE);
            } else {
                closeButton.closeButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onCloseClicked() {
        // Set before finish so finishOverlay reports the close through onProgress.
        resultCode = 2;
        activity.finish();
    }

    /**
     * Drops any custom view and reports onOverlayError. When PAUSE_ON_STOP_ENABLED is off, it
     * pauses the web view here; the pause is skipped only when the activity is finishing and a
     * borrowed view will be returned to its old placement.
     */
    @Override
    public final void onPause() {
        removeOverlayViews();
        if (overlayInfo != null) {
            OverlayCallbacks callbacks = overlayInfo.zzc;
            if (callbacks != null) {
                callbacks.onOverlayError();
            }
        }

        if (!FlagsHolder.instance.flags.get(Flags2.PAUSE_ON_STOP_ENABLED) && webView != null
                && (!activity.isFinishing() || savedPlacement == null)) {
            webView.onPause();
        }
        destroyIfFinishing();
    }

    /**
     * The counterpart of onPause when PAUSE_ON_STOP_ENABLED is on, with the same rule for
     * returning a borrowed view.
     */
    @Override
    public final void onPauseIfWebViewActive() {
        if (FlagsHolder.instance.flags.get(Flags2.PAUSE_ON_STOP_ENABLED) && webView != null
                && (!activity.isFinishing() || savedPlacement == null)) {
            webView.onPause();
        }
        destroyIfFinishing();
    }

    /**
     * Applies the orientation only when the app's target SDK or the device SDK lies outside its
     * flag range. Example: with a target range of 26 to 27, a target SDK of 28 applies it, while
     * 26 on a device inside its range returns early. Failures are reported to networkClient, not
     * thrown.
     */
    public final void setRequestedOrientation(int orientation) {
        boolean isWithinVersionRange = activity.getApplicationInfo().targetSdkVersion < FlagsHolder.instance.flags.get(Flags2.ORIENTATION_MIN_TARGET_SDK)
                || activity.getApplicationInfo().targetSdkVersion > FlagsHolder.instance.flags.get(Flags2.ORIENTATION_MAX_TARGET_SDK);
        boolean isWithinSdkRange = Build.VERSION.SDK_INT < FlagsHolder.instance.flags.get(Flags2.ORIENTATION_MIN_SDK)
                || Build.VERSION.SDK_INT > FlagsHolder.instance.flags.get(Flags2.ORIENTATION_MAX_SDK);

        if (!isWithinVersionRange && !isWithinSdkRange) {
            return;
        }

        try {
            activity.setRequestedOrientation(orientation);
        } catch (Throwable e) {
            AdsComponents.instance.networkClient.reportError(e, "AdOverlay.setRequestedOrientation");
        }
    }

    @Override
    public final void onResume() {
        // Pairs with onPauseIfWebViewActive; onResumeWebView handles the case where the flag is
        // off.
        if (FlagsHolder.instance.flags.get(Flags2.PAUSE_ON_STOP_ENABLED)) {
            if (webView != null && !webView.isPaused()) {
                webView.onResume();
            } else {
                AppLogs.warn("The webview does not exist. Ignoring action.");
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", hasResumed);
    }

    @Override
    public final void onStop() {
        // The view may already be gone; a NullPointerException from removal is ignored so teardown
        // still goes ahead.
        if (webView != null) {
            try {
                adLayout.removeView(webView.getView());
            } catch (NullPointerException e) {
            }
        }
        destroyIfFinishing();
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onRestart() {
        // Clears any earlier close or failure code when the activity comes back.
        resultCode = 1;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Always resets resultCode to 1. It returns false after in-page back navigation. With no web
     * view it returns true; otherwise it returns whether the page has loaded, and an unloaded page
     * first gets an onbackblocked event.
     */
    @Override
    public final boolean onBackPressed() {
        resultCode = 1;
        if (webView == null) {
            return true;
        }

        boolean enabled = FlagsHolder.instance.flags.get(Flags2.WEBVIEW_BACK_NAVIGATION_ENABLED);
        if (enabled && webView.canGoBack()) {
            webView.goBack();
            return false;
        }

        boolean isLoaded = webView.isLoaded();
        if (!isLoaded) {
            webView.sendEventWithParams("onbackblocked", Collections.emptyMap());
        }
        return isLoaded;
    }

    /**
     * Acts only once the activity is finishing, and only once. Example: resultCode 2 sends
     * orientation 1 to the web view. With DEFER_WEBVIEW_RESTORE off and the view destroyed but not
     * paused, finishOverlay is posted after the flag delay; every other case calls it at once.
     */
    public final void destroyIfFinishing() {
        if (!activity.isFinishing() || destroyed) {
            return;
        }

        destroyed = true;
        if (webView != null) {
            webView.setOrientation(resultCode - 1);
            if (!FlagsHolder.instance.flags.get(Flags2.DEFER_WEBVIEW_RESTORE)) {
                synchronized (pauseLock) {
                    if (!paused && webView.isDestroyed()) {
                        hideRunnable = this::finishOverlay;
                        ConfigManager.handler.postDelayed(hideRunnable, FlagsHolder.instance.flags.get(Flags2.WEBVIEW_RESTORE_DELAY_MS));
                        return;
                    }
                }
            }
        }

        finishOverlay();
    }

    /**
     * Notifies onOverlayShown, reapplies the system UI for the current configuration, and resumes
     * the view only when PAUSE_ON_STOP_ENABLED is off.
     */
    @Override
    public final void onResumeWebView() {
        if (overlayInfo != null) {
            OverlayCallbacks overlayCallbacks = overlayInfo.zzc;
            if (overlayCallbacks != null) {
                overlayCallbacks.onOverlayShown();
            }
        }

        Configuration resources = activity.getResources().getConfiguration();
        updateSystemUi(resources);

        if (!FlagsHolder.instance.flags.get(Flags2.PAUSE_ON_STOP_ENABLED)) {
            if (webView != null && !webView.isPaused()) {
                webView.onResume();
            } else {
                AppLogs.warn("The webview does not exist. Ignoring action.");
            }
        }
    }

    /**
     * isFullscreen true builds and loads a new web view; false borrows zzd and rebinds it to this
     * activity. Both paths then place the view, add the close button, or for zzk type 5 hand
     * control to OverlayLauncher.
     */
    public final void showOverlay(boolean isFullscreen) throws OverlayException {
        if (!contentAttached) {
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        Window window = activity.getWindow();
        if (window == null) {
            throw new OverlayException("Invalid activity, no window available.");
        }

        AdWebView2 adWebView = overlayInfo.zzd;
        AdWebViewClient adState = adWebView != null ? adWebView.getAdState() : null;
        // A ready view together with a zzj of 6 while in portrait, or 7 while in landscape, marks
        // the orientation as pending, and prepare is then held back.
        boolean isReady = adState != null && ((AdWebViewClient) adState).getReady();
        boolean shouldDelayShow = false;

        orientationPending = false;
        if (isReady) {
            if (overlayInfo.zzj == 6) {
                boolean isPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                orientationPending = isPortrait;
                shouldDelayShow = isPortrait;
            } else if (overlayInfo.zzj == 7) {
                boolean isLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                orientationPending = isLandscape;
                shouldDelayShow = isLandscape;
            }
        }

        AppLogs.debug(new StringBuilder(46).append("Delay onShow to next orientation change: ").append(shouldDelayShow).toString());

        setRequestedOrientation(overlayInfo.zzj);

        // FLAG_HARDWARE_ACCELERATED
        window.setFlags(16777216, 16777216);

        AppLogs.debug("Hardware acceleration on the AdActivity window enabled.");

        if (fullscreenRequested) {
            adLayout.setBackgroundColor(TRANSPARENT_COLOR);
        } else {
            adLayout.setBackgroundColor(Color.BLACK);
        }

        // From here adLayout is the content view, so later requestWindowFeature calls are skipped.
        activity.setContentView(adLayout);
        contentAttached = true;

        if (isFullscreen) {
            try {
                WebViewFactory webViewFactory = AdsComponents.instance.jsonParser;
                Activity adActivity = activity;
                AdSize2 adSize = overlayInfo.zzd != null ? overlayInfo.zzd.getAdListener() : null;
                String adUrl = overlayInfo.zzd != null ? overlayInfo.zzd.getUrl() : null;
                AdConfig2 adConfig = overlayInfo.zzm;

                // The new view shares the borrowed view's ad sizing, URL and format when zzd
                // exists; otherwise these arguments are null.
                webView = WebViewFactory.createWebView(
                        adActivity,
                        adSize,
                        adUrl,
                        true,
                        isReady,
                        null,
                        null,
                        adConfig,
                        null,
                        null,
                        overlayInfo.zzd != null ? overlayInfo.zzd.getAdFormat() : null,
                        new EventReporter(),
                        null,
                        null
                );
            } catch (Exception e) {
                AppLogs.error("Error obtaining webview.", e);
                throw new OverlayException("Could not obtain webview for the overlay.");
            }

            AdWebViewClient adStateForWebView = ((AdWebView2) webView).getAdState();
            BundleCallback bundle = overlayInfo.zzp;
            StringPairListener eventHandler = overlayInfo.zze;
            OverlayDismissListener listener = overlayInfo.zzi;
            // Reuses the original view's intentLauncher, so clicks in the new view go through the
            // same handler.
            AdClickHandler clickHandler = overlayInfo.zzd != null
                    ? ((AdWebViewClient) overlayInfo.zzd.getAdState()).intentLauncher
                    : null;

            ((AdWebViewClient) adStateForWebView).initialize(
                    null,
                    bundle,
                    null,
                    eventHandler,
                    listener,
                    true,
                    null,
                    clickHandler,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
            );

            AdWebViewClient webViewState = webView.getAdState();
            // Hooks the new view's ready signal to this overlay.
            OverlayCloseListener closeListener = new OverlayCloseListener(this);
            ((AdWebViewClient) webViewState).readyCallback = closeListener;

            // The zzl URL takes priority; otherwise zzh is loaded as HTML with zzf as the base
            // URL, and having neither fails the overlay.
            if (overlayInfo.zzl != null) {
                webView.loadUrl(overlayInfo.zzl);
            } else {
                if (overlayInfo.zzh == null) {
                    throw new OverlayException("No URL or HTML to display in ad overlay.");
                }

                webView.loadDataWithBaseURL(
                        overlayInfo.zzf,
                        overlayInfo.zzh,
                        "text/html",
                        "UTF-8",
                        null
                );
            }

            if (overlayInfo.zzd != null) {
                overlayInfo.zzd.setCurrentAdSize(this);
            }
        } else {
            webView = overlayInfo.zzd;
            webView.setContext(activity);
        }

        webView.setAdSize(this);

        AdWebView2 adWebViewForTracking = overlayInfo.zzd;
        if (adWebViewForTracking != null) {
            CertificateCallback adRequest = adWebViewForTracking.getAdRequest();
            TouchInterceptLayout adLayoutForTracking = adLayout;
            if (adRequest != null && adLayoutForTracking != null) {
                AdsComponents.instance.metricsCollector.attachListener(adRequest, adLayoutForTracking);
            }
        }

        if (overlayInfo.zzk != 5) {
            // A view can have only one parent, so it must leave its current one before being added
            // to adLayout.
            ViewParent parent = webView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView.getView());
            }

            if (fullscreenRequested) {
                webView.onShown();
            }

            // -1 is MATCH_PARENT, so the web view fills the layout in both directions.
            adLayout.addView(webView.getView(), -1, -1);
        }

        // A new view is not prepared here; a borrowed view is prepared unless an orientation
        // change is still pending.
        if (!isFullscreen && !orientationPending) {
            webView.prepare();
        }

        // Type 5 gets no close button and is not placed in adLayout; OverlayLauncher takes over
        // using the parcel's remaining fields.
        if (overlayInfo.zzk != 5) {
            addCloseButton(isReady);
            if (webView.isOverlayShown()) {
                updateCloseButton(isReady, true);
            }
        } else {
            OverlayLauncher.launch(
                    activity,
                    this,
                    overlayInfo.zzu,
                    overlayInfo.zzr,
                    overlayInfo.zzs,
                    overlayInfo.zzt,
                    overlayInfo.zzq,
                    overlayInfo.zzv
            );
        }
    }

    @Override
    public final void onConfigurationChanged(CertificateCallback callback) {
        // The configuration arrives wrapped and is unwrapped before it is used.
        updateSystemUi((Configuration) ObjectWrapper.unwrap(callback));
    }

    /**
     * resultCode 3 is reported on teardown; for zzk type 5 the exit transition is replaced by no
     * animation.
     */
    public final void finishWithAnimation() {
        resultCode = 3;
        activity.finish();

        if (overlayInfo != null) {
            if (overlayInfo.zzk == 5) {
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Restores zzj orientation if a custom view was showing, puts adLayout back as the content,
     * and tells the custom view callback once before dropping it.
     */
    public final void removeOverlayViews() {
        if (overlayInfo != null && customViewShown) {
            setRequestedOrientation(overlayInfo.zzj);
        }

        if (overlayContainer != null) {
            activity.setContentView(adLayout);
            contentAttached = true;
            overlayContainer.removeAllViews();
            overlayContainer = null;
        }

        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }

        customViewShown = false;
    }
}
