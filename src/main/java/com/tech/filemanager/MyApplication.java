/*
 * Acts as the application class: on creation it sets up multidex, Firebase, a context registry, a
 * RecentQueueDatabase and an app-open ad manager, and it publishes itself as a static instance.
 * Activity start callbacks record the current activity unless an ad is on screen, and the
 * process-wide ON_START event asks the inner AppOpenAdManager to show an app-open ad on that
 * activity. The manager holds one loaded ad at a time, treats it as valid for four hours, and
 * shows it once. After a show it clears the ad and loads a replacement. When an ad is unavailable,
 * dismissed, fails to show or fails to attach, the AdFlowCallback's onFinished is called. Static
 * helpers read and write small SharedPreferences values, keyed by a preference file name.
 */
package com.tech.filemanager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import adflow.AdFlowListener;

import appcontext.ApplicationHolder;
import appcontext.ContextHolder;
import appcontext.Registry;

import app.ads.AdCallback;
import app.ads.AdError;
import app.ads.AdFailure;
import app.appopen.AppOpenLoader;
import app.checks.Checks;
import app.dynamic.ObjectWrapper;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tech.filemanager.Retrofit.Model.AdsModel;

import config.UpdateConfig;

import app.recent.RecentQueueDatabase;

import app.ads2.ImmutableRequestInfo;
import app.ads2.AdapterCreator;
import app.ads2.AdLayoutParams;
import app.ads2.CallbackResponse;
import app.ads2.IntParcelable;
import app.ads2.AppOpenAdImpl;
import app.ads2.AppOpenAdFactory;
import app.ads2.IAdCallback3;
import app.ads2.AdManager;
import app.ads2.AppComponents;
import app.ads2.RequestInfoBuilder;
import app.ads2.AdRequestFactory2;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import logging.AdLog;

public class MyApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Assigned at the end of onCreate, so it stays null until application creation has finished.
     */
    public static MyApplication instance;
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    public static Boolean adEnabled = false;
    public static AdsModel adsModel = null;

    public static int maxRetries = 4;
    public static int defaultColumnCount = 6;
    public static int maxColumnCount = 6;
    public static int minColumnCount = 6;
    public static int thumbnailSize = 6;
    public static int iconSize = 6;
    public static int gridSpan = 6;


    /**
     * Writes to the private preference file named by name; getResumeTime reads the value back,
     * with 0 when nothing was saved.
     */
    public static void setResumeTime(Activity aActivity, String name, long aResumeTime) {
        aActivity.getSharedPreferences(name, 0).edit().putLong("Resume", aResumeTime).apply();
    }

    /**
     * The int stored under "Language" is read back by getLanguage, which returns -1 when nothing
     * was saved.
     */
    public static void setLanguage(Activity aActivity, String name, int aResumeTime) {
        aActivity.getSharedPreferences(name, 0).edit().putInt("Language", aResumeTime).apply();
    }

    public static void setSubTitle(Activity aActivity, String name, String subTitle) {
        aActivity.getSharedPreferences(name, 0).edit().putString("SubTitle", subTitle).apply();
    }

    /**
     * Sorting always lives in the fixed file "Sortby", whatever screen calls this; getSorting
     * returns 2 when nothing was saved.
     */
    public static void setSorting(Activity aActivity, int sorting) {
        aActivity.getSharedPreferences("Sortby", 0).edit().putInt("Sorting", sorting).apply();
    }

    /**
     * Multiplies by the system display density and truncates toward zero; for example, 10 dp at
     * density 2.75 gives 27.5, which is cast to 27 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }


    public static int getLanguage(Activity aActivity, String name) {
        return aActivity.getSharedPreferences(name, 0).getInt("Language", -1);
    }


    public static long getResumeTime(Activity aActivity, String name) {
        return aActivity.getSharedPreferences(name, 0).getLong("Resume", 0);
    }

    public static String getSubTitle(Activity aActivity, String name) {
        return aActivity.getSharedPreferences(name, 0).getString("SubTitle", "");
    }

    public static boolean getShowFiles(Activity aActivity) {
        return aActivity.getSharedPreferences("ShowFiles", 0).getBoolean("showFiles", false);
    }

    public static int getSorting(Activity aActivity) {
        return aActivity.getSharedPreferences("Sortby", 0).getInt("Sorting", 2);
    }

    /**
     * Created in onCreate and closed in onTerminate.
     */
    public static RecentQueueDatabase dbHelper;
    /**
     * Created in onCreate; onMoveToForeground and onActivityStarted dereference it without a null
     * check, so both rely on onCreate having run first.
     */
    public AppOpenAdManager appOpenAdManager;
    /**
     * The last activity that started while no app-open ad was showing; foreground ads are shown on
     * this activity.
     */
    public Activity currentActivity;
    /**
     * A false value suppresses exactly one show request; see the check in showAdIfAvailable.
     */
    public boolean skipAd = true;

    public static int counter = 0;

    public static UpdateConfig sharedHelper;


    /**
     * When true, a successful load shows the ad at once on currentActivity; both load outcomes
     * reset it to false.
     */
    public static boolean showAdOnLoad = false;
    /**
     * When true, the next ON_START skips the ad and clears the flag, so only one foreground show
     * is suppressed.
     */
    public static boolean skipNextForegroundAd = false;


    /**
     * Keeps at most one loaded app-open ad, with flags that block concurrent loads and overlapping
     * shows.
     */
    public class AppOpenAdManager {

        public AppOpenLoader appOpenAd = null;
        public boolean isLoading = false;
        public boolean isShowingAd = false;
        /**
         * Wall-clock milliseconds at which the current ad finished loading; isAdAvailable uses it
         * to expire the ad.
         */
        public long loadTime = 0;

        /**
         * Request an ad.
         */
        public final void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoading || isAdAvailable()) {
                return;
            }

            // Set before the request so that a second loadAd during the load returns early; the
            // load-failure, null-loader and RemoteException paths below each reset it.
            isLoading = true;

            // The request info is built immutably from this builder, with one test device id
            // registered.
            RequestInfoBuilder builder = new RequestInfoBuilder();
            builder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
            ImmutableRequestInfo request2 = new ImmutableRequestInfo(builder);

            String adUnityId = getResources().getString(R.string.google_app_open);
            AppOpenLoader.AdCallback callback = new AppOpenLoader.AdCallback() {
                @Override
                public void onAdLoaded(AppOpenLoader value) {
                    AppOpenLoader appOpenAd = value;
                    // Called when an app open ad has loaded.
                    AppOpenAdManager.this.appOpenAd = appOpenAd;
                    isLoading = false;
                    // Starts the validity window that isAdAvailable checks.
                    loadTime = (new Date()).getTime();
                    // The flag is cleared before showing, so a later load does not show a second
                    // time.
                    if (showAdOnLoad) {
                        showAdOnLoad = false;
                        showAdIfAvailable(getApplication().currentActivity,  new AdFlowListener(AppOpenAdManager.this));
                    }
                    Log.d(LOG_TAG, "onAdLoaded.");
                }

                @Override
                public void onAdFailedToLoad(AdFailure loadAdError) {
                    // Called when an app open ad has failed to load.
                    isLoading = false;
                    Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.message);
                    // Cleared on failure too, so a pending show request does not carry over to
                    // some later successful load.
                    if (showAdOnLoad) {
                        showAdOnLoad = false;
                    }
                }
            };

            Checks.checkNotNull(context, "Context cannot be null.");
            Checks.checkNotNull(adUnityId, "adUnitId cannot be null.");
            AdapterCreator callback2 = new AdapterCreator();
            AdRequestFactory2 factory = AdRequestFactory2.instance;
            try {
                // The loader comes from AppOpenAdFactory; orientation 1 and the callback, wrapped
                // with the unit id, are attached before shouldShow sends the built request, and
                // results arrive through callback.
                AdLayoutParams layoutParams = AdLayoutParams.forAppOpen();
                AdManager manager = AppComponents.components.adManager;
                IAdCallback3 adLoader = (IAdCallback3) new AppOpenAdFactory(manager, context, layoutParams, adUnityId, callback2).create(context,
                        false);
                IntParcelable orientationParcel = new IntParcelable(1);
                if (adLoader != null) {
                    adLoader.setAppOpenOrientation(orientationParcel);
                    adLoader.setAppOpenLoadCallback(new CallbackResponse(callback, adUnityId));
                    adLoader.shouldShow(factory.buildRequest(context, request2));
                } else {
                    isLoading = false;
                }
            } catch (RemoteException e) {
                isLoading = false;
                AdLog.logRemoteError("#007 Could not call remote method.", e);
            }
        }

        /**
         * Check if an ad exists and was loaded less than four hours ago.
         */
        public final boolean isAdAvailable() {
            // 14400000 ms equals 4 h × 3600 s × 1000 ms; for example, an ad loaded at t=0 counts
            // as available up to t=14,399,999 ms.
            return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
        }


        /**
         * Show the ad if one isn't already showing.
         */
        public final void showAdIfAvailable(Activity activity, AdFlowCallback callback) {
            // This early return does not invoke callback.
            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.");
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.");

                // The callback fires before loading, so the caller continues without waiting; the
                // load also replaces an ad that is stale but still referenced.
                callback.onFinished();
                loadAd(activity);
                return;
            }

            Log.d(LOG_TAG, "Will show ad.");
            ((AppOpenAdImpl) appOpenAd).contentCallback.listener = new AdCallback() {
                @Override
                public void onSuccess() {
                    // Set the reference to null so isAdAvailable() returns false.
                    AppOpenAdManager.this.appOpenAd = null;
                    isShowingAd = false;

                    Log.d(LOG_TAG, "onAdDismissedFullScreenContent.");
                    callback.onFinished();
                    loadAd(activity);
                }

                @Override
                public void onFailure(AdError adError) {
                    // Called when fullscreen content failed to show.
                    // Set the reference to null so isAdAvailable() returns false.
                    AppOpenAdManager.this.appOpenAd = null;
                    isShowingAd = false;

                    Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.message);
                    callback.onFinished();
                    loadAd(activity);
                }


                @Override
                public void onShown() {
                    // Called when fullscreen content is shown.
                    Log.d(LOG_TAG, "onAdShowedFullScreenContent.");
                }
            };

            // With skipAd false, the loaded ad and listener stay in place but nothing is shown and
            // callback is not called; skipAd flips back to true.
            if(!skipAd) {
                skipAd = true;
                return;
            }

            // Set before attaching so that activities started during the show do not replace
            // currentActivity.
            isShowingAd = true;
            AppOpenAdImpl ad = (AppOpenAdImpl) appOpenAd;
            try {
                // attach receives the activity wrapped in ObjectWrapper, together with the content
                // callback whose listener was set above.
                ad.ad.attach(new ObjectWrapper<>(activity), ad.contentCallback);
            } catch (RemoteException e) {
                // On attach failure appOpenAd is not cleared, so a later call can try the same ad
                // again.
                isShowingAd = false;
                AdLog.logRemoteError("#007 Could not call remote method.", e);
                callback.onFinished();
            }
        }

        /**
         * Lets the anonymous callbacks reach the outer application's currentActivity.
         */
        final MyApplication getApplication() {
            return MyApplication.this;
        }
    }

    private static final String LOG_TAG = "AppOpenAdManager";

    /**
     * Dispatched through the lifecycle adapter when the whole process comes to the foreground, not
     * once for each activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        if (skipNextForegroundAd) {
            skipNextForegroundAd = false;
        } else {
            appOpenAdManager.showAdIfAvailable(currentActivity, new AdFlowListener(appOpenAdManager));
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed after super.attachBaseContext, so the base context exists before the secondary
        // dex files load.
        MultiDex.install(this);
    }



    @Override
    public void onCreate() {
        super.onCreate();
        Objects.requireNonNull(this, "Context");
        // The registry holder is cleared, then replaced with one that wraps this application.
        Registry.contextHolder = null;
        ApplicationHolder holder = new ApplicationHolder(this);
        Registry.contextHolder = new ContextHolder(holder);

        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Must exist before the first ON_START or onActivityStarted, since both dereference it.
        appOpenAdManager = new AppOpenAdManager();

        dbHelper = new RecentQueueDatabase(this);
        instance = this;
    }

    @Override
    public void onTerminate() {
        // The guard covers termination before onCreate assigned dbHelper.
        if (dbHelper != null) {
            dbHelper.close();
        }
        super.onTerminate();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Activities started while an ad is on screen are ignored, so currentActivity keeps the
        // activity from before the show.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Called when an ad flow ends, whether or not an ad was shown, so the caller can continue.
     */
    public interface AdFlowCallback {
        void onFinished();
    }
}
