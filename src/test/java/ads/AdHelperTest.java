/*
 * Robolectric tests that open the app's screens and check its banner, interstitial, native and
 * app-open ads, with each ad request answered by an HttpServer that setUp starts on a free
 * loopback port. setUp resets AdHelper's static ad fields and points AdServerAdManager.baseUrl at
 * that server. tearDown restores the URL, stops the server and clears the shared config, so each
 * test starts with no ads left over from the last one. Background loads are awaited with waitFor,
 * which also runs the main looper so posted results land. Failing cases point the base URL at port
 * 1, where the tests expect no answer.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sun.net.httpserver.HttpServer;
import com.tech.filemanager.MainActivity;
import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;
import com.tech.filemanager.Activitys.DownloadActivity;
import com.tech.filemanager.Activitys.SplashActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import adsmodule.AdServerAdManager;
import app.ads.BannerAdView;
import app.dialog.ExitDialog;
import config.UpdateConfig;

/**
 * The app's ads as the user meets them: each load goes through the ads client to the ads module
 * stand-in, which asks an in-test server giving stubs/adserver.py's answers for its data file.
 */
@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    /**
     * The Robolectric application, which the app-open test casts to MyApplication.
     */
    Context context = RuntimeEnvironment.getApplication();
    HttpServer server;
    /**
     * Read when JUnit makes the instance for a test, before setUp changes it, so tearDown can put
     * the starting URL back.
     */
    String oldUrl = AdServerAdManager.baseUrl;

    @Before
    public void setUp() throws Exception {
        // Clears AppCompatDelegate's static collection of delegates by reflection, so delegates of
        // activities built in earlier tests do not stay in it.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        // Gives each test a new shared config; tearDown sets it back to null.
        MyApplication.sharedHelper = new UpdateConfig("", 0, "", 0);
        // The ad fields are static, so each test starts with no ad loaded and loading allowed.
        AdHelper.interstitialAd = null;
        AdHelper.nativeAd = null;
        AdHelper.adLoadable = true;
        // The path is relative, so it resolves against the working directory, which must hold
        // stubs/.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File("stubs/adserver-data.json").toPath()), StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port; the port actually used is read back through
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String files = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
        JSONObject ad = data.getJSONObject("ad");
        // Turns the ad's icon and image names into URLs on this server, so the pictures are also
        // fetched from /files/.
        ad.put("icon", files + ad.getString("icon")).put("image", files + ad.getString("image"));
        byte[] answer = ad.toString().getBytes(StandardCharsets.UTF_8);
        JSONObject images = data.getJSONObject("files");
        java.util.Map<String, byte[]> bytes = new java.util.HashMap<>();
        // The two pictures are stored base64-encoded in the data file and are decoded once here.
        for (String name : new String[]{"icon.png", "image.png"}) {
            bytes.put(name, Base64.getDecoder().decode(images.getString(name)));
        }
        // Every request whose path starts with /ad gets the same ad JSON with status 200, whatever
        // its query.
        server.createContext("/ad", exchange -> {
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.createContext("/files/", exchange -> {
            // substring(7) drops the leading /files/, so /files/icon.png looks up icon.png.
            byte[] body = bytes.get(exchange.getRequestURI().getPath().substring(7));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The server is already started when the URL is switched, so the first load the app makes
        // can be answered.
        AdServerAdManager.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        // Runs after every test, including the ones that moved the URL to port 1.
        AdServerAdManager.baseUrl = oldUrl;
        // A delay of 0 closes the server without waiting for open exchanges.
        server.stop(0);
        MyApplication.sharedHelper = null;
    }

    /**
     * Polls up to 6000 times with 50 ms sleeps, about five minutes in all, and idles the main
     * looper after each sleep so results posted by background loads are delivered. The final
     * assert fails the test if the condition still does not hold.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 6000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    MainActivity openMain() {
        // setup takes the activity through create, start and resume; the idle then runs the work
        // those steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void mainScreenBannerShowsTheServedAdAndOfflineTheContainerIsHiddenAndEmptied() throws Exception {
        MainActivity activity = openMain();
        LinearLayout container = activity.findViewById(R.id.lv_banner_ads);
        assertEquals(View.VISIBLE, container.getVisibility());
        // The main screen is expected to have put a BannerAdView as the container's first child.
        BannerAdView banner = (BannerAdView) container.getChildAt(0);
        // The banner's load is recognised by the onAdLoaded line logged under the Ads tag.
        waitFor(() -> ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("onAdLoaded")));
        assertEquals("Photo Notes", ((TextView) banner.getChildAt(0)).getText().toString());

        // With no active network, loadBanner is expected to hide the container, remove its
        // children and hide AdHelper.adView as well.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AdHelper.loadBanner(activity, container);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, AdHelper.adView.getVisibility());
    }

    @Test
    public void interstitialLoadedAtStartShowsOnDownloadsAndItsDismissalOpensThemAndLoadsTheNext() throws Exception {
        MainActivity activity = openMain();
        // The interstitial is requested when the main screen starts.
        waitFor(() -> AdHelper.interstitialAd != null);
        Object first = AdHelper.interstitialAd;
        activity.findViewById(R.id.lv_downloads).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // While the ad is showing, the downloads screen must not have been started yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ad.dismiss();
        // Idling runs the dismissal callback, which starts DownloadActivity and asks for the next
        // interstitial.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The shown ad must be replaced by a different object, not merely kept.
        waitFor(() -> AdHelper.interstitialAd != first);
    }

    @Test
    public void exitDialogFillsTheNativeLayoutFromTheServedAd() throws Exception {
        MainActivity activity = openMain();
        waitFor(() -> AdHelper.nativeAd != null);
        // Back opens the exit dialog; executePendingTransactions adds its fragment at once so it
        // can be looked up.
        activity.onBackPressed();
        activity.getSupportFragmentManager().executePendingTransactions();
        ExitDialog dialog = (ExitDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        LinearLayout layout = dialog.getDialog().findViewById(R.id.lv_nativeads);
        // The native view is put into the layout after the dialog opens, so the test waits for it.
        waitFor(() -> layout.getChildAt(0) instanceof NativeAdView);
        NativeAdView view = (NativeAdView) layout.getChildAt(0);
        // Each text view must show the matching field of the served ad JSON.
        assertEquals("Photo Notes", ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Keep notes on your photos, offline.", ((TextView) view.findViewById(R.id.ad_body)).getText().toString());
        assertEquals("Install", ((TextView) view.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals("Example Apps", ((TextView) view.findViewById(R.id.ad_advertiser)).getText().toString());
        assertEquals("Google Play", ((TextView) view.findViewById(R.id.ad_store)).getText().toString());
        assertEquals("Free", ((TextView) view.findViewById(R.id.ad_price)).getText().toString());
        assertEquals(4.5f, ((RatingBar) view.findViewById(R.id.ad_stars)).getRating(), 0.01f);
        // The icon and the media image are both downloaded from /files/, so non-null drawables
        // show that both fetches succeeded.
        assertNotNull(((ImageView) view.findViewById(R.id.ad_app_icon)).getDrawable());
        assertNotNull(((ImageView) view.getMediaView().getChildAt(0)).getDrawable());
    }

    @Test
    public void preloadedAdFillsTheExitDialogWithoutANewRequest() throws Exception {
        MainActivity activity = openMain();
        waitFor(() -> AdHelper.nativeAd != null);
        // The server is no longer reachable: only the ad preloaded at start can fill the dialog.
        AdServerAdManager.baseUrl = "http://127.0.0.1:1/";
        activity.onBackPressed();
        activity.getSupportFragmentManager().executePendingTransactions();
        // There is no waitFor here: after one idle the layout must already hold the ad, which a
        // request to the dead URL could not supply.
        shadowOf(Looper.getMainLooper()).idle();
        ExitDialog dialog = (ExitDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        LinearLayout layout = dialog.getDialog().findViewById(R.id.lv_nativeads);
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertTrue(layout.getChildAt(0) instanceof NativeAdView);
        assertEquals("Photo Notes", ((TextView) layout.getChildAt(0).findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void unreachableAdServerFailsTheNativeLoadAndHidesItsLayout() throws Exception {
        // Set before the activity opens, so every load made at start fails.
        AdServerAdManager.baseUrl = "http://127.0.0.1:1/";
        MainActivity activity = openMain();
        // The failed loads are expected to clear adLoadable.
        waitFor(() -> !AdHelper.adLoadable);
        activity.onBackPressed();
        activity.getSupportFragmentManager().executePendingTransactions();
        ExitDialog dialog = (ExitDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        LinearLayout layout = dialog.getDialog().findViewById(R.id.lv_nativeads);
        // The native layout is hidden once its load fails, and neither ad field keeps an object.
        waitFor(() -> layout.getVisibility() == View.GONE);
        assertNull(AdHelper.nativeAd);
        assertNull(AdHelper.interstitialAd);
    }

    @Test
    public void appOpenAdShowsOnTheSplashThenOnTheSecondReturnToTheAppAndARestartAfterExitReachesMain() throws Exception {
        MyApplication app = (MyApplication) context;
        // Robolectric keeps the process lifecycle from test to test: the applications of earlier
        // tests are dropped from it, and it is brought down again at the end.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        Field observers = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        observers.setAccessible(true);
        List<LifecycleObserver> earlier = new ArrayList<>();
        for (Map.Entry<LifecycleObserver, ?> observer : (Iterable<Map.Entry<LifecycleObserver, ?>>) observers.get(process)) {
            // This test's own application stays registered as an observer.
            if (observer.getKey() != app) {
                earlier.add(observer.getKey());
            }
        }
        // Keys are gathered first and removed only after the loop over the map has finished.
        earlier.forEach(process::removeObserver);
        try {
            leaveAndReturnTwiceAndRestart(app);
        } finally {
            // Runs even if the flow fails, so the next test does not start with the process
            // lifecycle still up.
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    void leaveAndReturnTwiceAndRestart(MyApplication app) throws Exception {
        // As the system does at the process's start, the provider that the manifest declares for
        // the process lifecycle is made; it reports each return to the app.
        ProviderInfo lifecycle = context.getPackageManager().resolveContentProvider("com.tech.filemanager.lifecycle-process", 0);
        // Class.forName makes the provider from the name the manifest gives, without a
        // compile-time reference to its class.
        Robolectric.setupContentProvider(Class.forName(lifecycle.name).asSubclass(ContentProvider.class), lifecycle.authority);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash waits for an app-open ad; five seconds of looper time then run the delayed
        // work that shows it.
        waitFor(() -> app.appOpenAdManager.isAdAvailable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Main must not start until the ad over the splash is dismissed.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash is torn down before main is built from the intent the splash started.
        splash.pause().stop().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Waits until another app-open ad is available after the one shown over the splash.
        waitFor(() -> app.appOpenAdManager.isAdAvailable());

        // The first return is skipped by the app's own flag; the second shows the ad.
        ShadowDialog.reset();
        leaveAndReturn(main);
        // Dialogs were just reset, so null means the first return showed no ad.
        assertNull(ShadowDialog.getLatestDialog());
        leaveAndReturn(main);
        ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Kept so the test can check that dismissing the ad loads a different one.
        Object shown = app.appOpenAdManager.appOpenAd;
        ad.dismiss();
        waitFor(() -> app.appOpenAdManager.appOpenAd != shown && app.appOpenAdManager.isAdAvailable());

        // Exit with "Yes", then open the launcher again: the splash (over which the user closes
        // each app open ad that shows), then the main screen.
        main.get().onBackPressed();
        main.get().getSupportFragmentManager().executePendingTransactions();
        ExitDialog exit = (ExitDialog) main.get().getSupportFragmentManager().findFragmentByTag("");
        // Tapping Yes must finish main.
        exit.getDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(main.get().isFinishing());
        main.pause().stop().destroy();
        // Runs the work posted by the finish and destroy, then clears the dialogs so only those
        // shown after the relaunch count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.reset();
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Up to ten rounds of one second each: any dialog that is showing is dismissed and the
        // looper moves on, until the splash has started its next activity.
        for (int second = 0; second < 10 && shadowOf(splash.get()).peekNextStartedActivity() == null; second++) {
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                ShadowDialog.getLatestDialog().dismiss();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Sends the activity to the background and back, with one second of looper time in between,
     * longer than the delay ProcessLifecycleOwner waits before it reports that the app has left.
     */
    static void leaveAndReturn(ActivityController<?> activity) {
        activity.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // restart() starts the activity too.
        activity.restart().resume();
        // Runs what the resume posted, including any app-open ad shown on the return.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
