package adsmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.*;
import app.dynamic.CertificateCallback;
import app.dynamic.ObjectWrapper;
import app.parse.FunctionArgs;

/**
 * Stand-in for the ads module (the in-process ad manager that the host normally loads from Play
 * services, not in this tree): the ad manager of a banner (format 1), an interstitial (2) or an
 * app open ad (4). Its load (shouldShow) asks the ad server stand-in (stubs/adserver.py, address:
 * {@link #baseUrl}) for an ad on a background thread and reports on the main thread to the
 * listeners that the client gave it: loaded, or failed to load (2, network error, when the server
 * cannot be reached; 3, no fill, when it has no ad). A banner's view is a plain text view showing
 * the headline; an interstitial or app open ad shows as a full-screen dialog on the activity given
 * to it, opened and dismissed reported as the client's callbacks expect.
 */
public final class AdServerAdManager extends AdsBinderBase {
    /** The ad server's address. */
    public static String baseUrl = "http://127.0.0.1:8323/";

    static final Handler main = new Handler(Looper.getMainLooper());

    public final Context context;
    public final String adUnitId;
    public final int format;
    /** The banner's view: the headline of the loaded ad. */
    public final TextView view;
    public ResultCallback5 adListener;
    public Stub appOpenCallback;
    public ServedAd ad;

    public AdServerAdManager(Context context, String adUnitId, int format) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.format = format;
        this.view = new TextView(context);
    }

    /** An ad as the server gave it; rating -1 when it has none. */
    public static final class ServedAd {
        public String headline, body, callToAction, advertiser, store, price;
        public double rating;
        public Drawable icon, image;
    }

    public interface Result {
        void done(ServedAd ad, AdError2 error);
    }

    /** Asks the server for an ad of the unit and format on a new thread; the result comes on the main thread. */
    public static void request(Context context, String adUnitId, String format, Result result) {
        new Thread(() -> {
            ServedAd ad = null;
            AdError2 error = null;
            try {
                ad = fetch(context, adUnitId, format);
                if (ad == null) {
                    error = FunctionArgs.makeError(3, "No fill.", null);
                }
            } catch (IOException | JSONException e) {
                error = FunctionArgs.makeError(2, "Network error: " + e.getMessage(), null);
            }
            ServedAd loaded = ad;
            AdError2 failure = error;
            main.post(() -> result.done(loaded, failure));
        }, "ad-request").start();
    }

    static ServedAd fetch(Context context, String adUnitId, String format) throws IOException, JSONException {
        URL url = new URL(new URL(baseUrl), "ad?unit=" + URLEncoder.encode(adUnitId, "UTF-8") + "&format=" + format);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            if (connection.getResponseCode() != 200) {
                return null;
            }
            JSONObject json = new JSONObject(new String(read(connection.getInputStream()), "UTF-8"));
            ServedAd ad = new ServedAd();
            ad.headline = json.optString("headline", null);
            ad.body = json.optString("body", null);
            ad.callToAction = json.optString("call_to_action", null);
            ad.advertiser = json.optString("advertiser", null);
            ad.store = json.optString("store", null);
            ad.price = json.optString("price", null);
            ad.rating = json.optDouble("rating", -1);
            ad.icon = image(context, url, json.optString("icon", null));
            ad.image = image(context, url, json.optString("image", null));
            return ad;
        } finally {
            connection.disconnect();
        }
    }

    static Drawable image(Context context, URL base, String location) throws IOException {
        if (location == null || location.isEmpty()) {
            return null;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base, location).openConnection();
        try {
            byte[] bytes = read(connection.getInputStream());
            return new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } finally {
            connection.disconnect();
        }
    }

    static byte[] read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Shows the ad full screen on the activity; opened and dismissed go to the two runnables. */
    static void showFullScreen(Activity activity, ServedAd ad, Runnable opened, Runnable dismissed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText(ad.headline);
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> dismissed.run());
        dialog.show();
        opened.run();
    }

    /** The load: the ad server is asked, the listeners told. */
    @Override
    public boolean shouldShow(LocationRecord request) {
        String name = format == 1 ? "banner" : format == 2 ? "interstitial" : format == 4 ? "app_open" : String.valueOf(format);
        request(context, adUnitId, name, (served, error) -> {
            try {
                if (error != null) {
                    if (adListener != null) {
                        adListener.onPayload(error);
                    }
                    if (appOpenCallback != null) {
                        appOpenCallback.onAdFailedToLoad(error);
                    }
                    return;
                }
                ad = served;
                view.setText(served.headline);
                // Transaction 4 of the ad listener: loaded.
                if (adListener != null) {
                    adListener.onStop();
                }
                if (appOpenCallback != null) {
                    appOpenCallback.onAdLoaded(new AppOpenAd());
                }
            } catch (RemoteException e) {
                FunctionArgs.warn("Could not notify the ad listener: " + e);
            }
        });
        return true;
    }

    /** The app open ad handed to the load callback; attach shows it. */
    final class AppOpenAd extends Binder implements RemoteServiceInterface {
        @Override
        public void attach(CertificateCallback activity, ServiceOptions options) {
            // The app's content callback (ListenerAdapter): onAdOpened is the show, onAdLoaded the
            // dismissal (it calls the app's onSuccess).
            AdListenerBase callback = options instanceof AdListenerBase ? (AdListenerBase) options : new AdListenerBase() {};
            showFullScreen((Activity) ObjectWrapper.unwrap(activity), ad, callback::onAdOpened, callback::onAdLoaded);
        }

        @Override public IAdCallback3 getStatus() { return AdServerAdManager.this; }
        @Override public NativeAdComponents getState() { return null; }
        @Override public void setConfig(ResultCallbackInterface config) {}
        @Override public void setListener(AppOpenPresentationCallbackProxy listener) {}
        @Override public void setEnabled(boolean enabled) {}
        @Override public IBinder asBinder() { return this; }
    }

    /** The show of an interstitial: opened (transaction 5) and dismissed (1) go to the ad listener. */
    @Override
    public void setAdOverlay(CertificateCallback activity) {
        showFullScreen((Activity) ObjectWrapper.unwrap(activity), ad, () -> {
            try {
                adListener.onComplete();
            } catch (RemoteException e) {
                FunctionArgs.warn("Could not notify onAdOpened: " + e);
            }
        }, () -> {
            try {
                adListener.onSuccess();
            } catch (RemoteException e) {
                FunctionArgs.warn("Could not notify onAdClosed: " + e);
            }
        });
    }

    @Override public void addResultCallback(ResultCallback5 listener) { this.adListener = listener; }
    @Override public void setAppOpenLoadCallback(Stub callback) { this.appOpenCallback = callback; }
    @Override public CertificateCallback getAdResponse() { return new ObjectWrapper<>(view); }
    @Override public String getAdUnitId() { return adUnitId; }
    @Override public boolean isAdVisible() { return ad != null; }
    @Override public void destroy() {}
    @Override public void addCallback(ResultCallback10 callback) {}
    @Override public void setResultCallback(ResultCallbackInterface callback) {}
    @Override public void onAppEvent(LocationRecord record, ResultCallback6 callback) {}
    @Override public void onAdMetadataChanged(ResultCallback2 callback) {}
    @Override public void onAdFailedToLoad(ResultCallback3 callback) {}
    @Override public void setPlaybackFlags(ParcelableFlags flags) {}
    @Override public boolean isTestMode() { return false; }
    @Override public void setImmersiveMode(boolean enabled) {}
    @Override public void setMarkerListener(MarkerService listener) {}
    @Override public void setMuted(boolean muted) {}
    @Override public void setSizeProvider(SizeProvider provider) {}
    @Override public void bindService(AdsServiceInterface service, String name) {}
    @Override public void setAdFormat(ProxyHolder format) {}
    @Override public void onAdFailedToShow(ResultCallback4 callback) {}
    @Override public void onAdClosed() {}
    @Override public void onAdOpened() {}
    @Override public ResultCallback5 getErrorCallback() { return null; }
    @Override public void setCorrelationId(CorrelationIdProviderProxy provider) {}
    @Override public ResultCallback4 getAdRequestCallback() { return null; }
    @Override public void setPlacement(String placement) {}
    @Override public VideoController getVideoController() { return null; }
    @Override public void onAdCompleted() {}
    @Override public void onAdLoaded(AdLoadCallback callback) {}
    @Override public void onAdRewardChanged(ParcelableInt reward) {}
    @Override public String getMediationAdapter() { return null; }
    @Override public void setAdUnit(String adUnit) {}
    @Override public void setAdRequest(AdRequestBinder request) {}
    @Override public String getResponseId() { return null; }
    @Override public NativeAdComponents getNativeComponents() { return null; }
    @Override public Bundle getExtras() { return new Bundle(); }
    @Override public void onAdImpressed() {}
    @Override public void setAppOpenOrientation(IntParcelable orientation) {}
    @Override public IntParcelable getAdFetchDuration() { return null; }
}
