/*
 * Static helpers for ad code: stack trace filtering, dp and pixel conversion, MD5 hashing of
 * strings and of the device id, building a tracking URL, and Play services availability checks.
 * The one instance member caches screen density the first time convertDpToPx runs.
 * filterStackTrace relies on isPackagePrefixed to tell the code's own frames apart from everything
 * else.
 */
package app.ads2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;

import app.ads.AdLoader;
import app.ads.BannerAdView;
import app.appopen.AppOpenLoader;
import app.ads.AdView;
import app.mediation.RewardedComponent;
import app.parcel.PlayServicesAvailability;
import app.parcel.PlayServicesCore;

import ads.ResultCallback;
import interstitial.InterstitialAd;

public final class Utils {
    /**
     * Built once, at class load, on the main looper.
     */
    public static final Handler mainHandler = new MessageHandler(Looper.getMainLooper());
    public static final String adActivityName = BannerAdView.class.getName();
    public static final String adOverlayName = InterstitialAd.class.getName();
    public static final String interstitialName = AdView.class.getName();
    public static final String rewardedName = RewardedComponent.class.getName();
    public static final String inAppName = AppOpenLoader.class.getName();
    public static final String browserName = AdLoader.class.getName();
    /**
     * Stays negative until convertDpToPx has read the display density.
     */
    public float density = -1.0f;

    public static boolean isPackagePrefixed(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // A null or empty name never matches; otherwise the prefix comes from the AdFlags value at
        // call time.
        return str.startsWith(AdFlags.packagePrefix.get());
    }

    public static Throwable filterStackTrace(Throwable throwable) {
        if (AdFlags.keepFullStackTraces.get().booleanValue()) {
            return throwable;
        }
        LinkedList chain = new LinkedList();
        // The outermost throwable is pushed first, so the deepest cause is on top; it is rebuilt
        // first and ends up as the innermost cause of the result.
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            chain.push(cause);
        }
        Throwable result = null;
        while (!chain.isEmpty()) {
            Throwable current = (Throwable) chain.pop();
            StackTraceElement[] stackTrace = current.getStackTrace();
            ArrayList elements = new ArrayList();
            // Each rebuilt trace starts with a marker frame naming the original class, because the
            // new Throwable does not keep that class.
            elements.add(new StackTraceElement(current.getClass().getName(), "<filtered>", "<filtered>", 1));
            boolean hasOwnFrames = false;
            for (StackTraceElement stackTraceElement : stackTrace) {
                if (isPackagePrefixed(stackTraceElement.getClassName())) {
                    elements.add(stackTraceElement);
                    hasOwnFrames = true;
                } else {
                    String className = stackTraceElement.getClassName();
                    // Frames outside the prefix keep their details only for android. and java.
                    // classes; any other class, or an empty name, becomes a placeholder frame.
                    if (TextUtils.isEmpty(className) || !(className.startsWith("android.") || className.startsWith("java."))) {
                        elements.add(new StackTraceElement("<filtered>", "<filtered>", "<filtered>", 1));
                    } else {
                        elements.add(stackTraceElement);
                    }
                }
            }
            // A level with no prefixed frame is dropped, and the next level up links to the last
            // one kept. For A caused by B where only A has its own frames, the result is one
            // Throwable with A's message. The result is null if no level has any.
            if (hasOwnFrames) {
                if (result == null) {
                    result = new Throwable(current.getMessage());
                } else {
                    result = new Throwable(current.getMessage(), result);
                }
                result.setStackTrace((StackTraceElement[]) elements.toArray(new StackTraceElement[0]));
            }
        }
        return result;
    }

    public static final int dipToPx(DisplayMetrics displayMetrics, int i) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the cast truncates: 3 dp at density 1.5 gives
        // 4.5, which becomes 4.
        return (int) TypedValue.applyDimension(1, (float) i, displayMetrics);
    }

    public static final int dipToPxContext(Context context, int i) {
        return dipToPx(context.getResources().getDisplayMetrics(), i);
    }

    public static final int pxToDip(DisplayMetrics displayMetrics, int i) {
        // Rounds to the nearest whole number: 5 px at density 1.5 gives 3.33, which becomes 3.
        return Math.round(((float) i) / displayMetrics.density);
    }

    public final int convertDpToPx(Context context, int i) {
        if (this.density < 0.0f) {
            synchronized (this) {
                // Checked again inside the lock so only one thread reads the display; with no
                // WindowManager, 0 is returned and density stays unset, so a later call tries
                // again.
                if (this.density < 0.0f) {
                    WindowManager windowManager = (WindowManager) context.getSystemService("window");
                    if (windowManager == null) {
                        return 0;
                    }
                    Display defaultDisplay = windowManager.getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics);
                    this.density = displayMetrics.density;
                }
            }
        }
        // Divides by density and rounds: 101 at density 2.0 gives 50.5, which rounds to 51.
        return Math.round(((float) i) / this.density);
    }

    public static final boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static String md5(String str) {
        int i = 0;
        // Tries at most twice while MD5 is unavailable, then returns null.
        while (i < 2) {
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                instance.update(str.getBytes());
                // BigInteger with signum 1 keeps the digest positive, and %032X pads it with
                // leading zeros to 32 upper-case hex digits.
                return String.format(Locale.US, "%032X", new BigInteger(1, instance.digest()));
            } catch (NoSuchAlgorithmException e) {
                i++;
            } catch (ArithmeticException e) {
                return null;
            }
        }
        return null;
    }

    public static final void sendTrackingRequest(Context context, String jsVersion, String tag, Bundle bundle, ResultCallback callback) {
        // Uses the given context when there is no application context.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        // Writes os, api, appid and js into the caller's bundle, replacing any values already
        // under those keys.
        bundle.putString("os", Build.VERSION.RELEASE);
        bundle.putString("api", String.valueOf(Build.VERSION.SDK_INT));
        bundle.putString("appid", applicationContext.getPackageName());
        if (jsVersion == null) {
            // Without jsVersion, the js value is the Play services version followed by a fixed
            // suffix.
            StringBuilder sb = new StringBuilder(23);
            sb.append(PlayServicesCore.getVersion(context));
            sb.append(".210890000");
            jsVersion = sb.toString();
        }
        bundle.putString("js", jsVersion);
        Uri.Builder appendQueryParameter = new Uri.Builder().scheme("https").path("//pagead2.googlesyndication.com/pagead/gen_204").appendQueryParameter("id", "gmob-apps");
        // Every bundle key, the four just added included, becomes a query parameter after id.
        for (String key : bundle.keySet()) {
            appendQueryParameter.appendQueryParameter(key, bundle.getString(key));
        }
        // The URL is only handed to the callback; nothing is sent from here.
        callback.onResult(appendQueryParameter.toString());
    }

    public static final boolean isGenericDevice() {
        return Build.DEVICE.startsWith("generic");
    }

    public static final String getDeviceIdHash(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        // Hashes "emulator" instead when there is no ContentResolver, no android_id, or a device
        // name starting with "generic".
        String id = "emulator";
        if (contentResolver != null) {
            String androidId = Settings.Secure.getString(contentResolver, "android_id");
            if (androidId == null || isGenericDevice()) {
                androidId = id;
            }
            id = androidId;
        }
        return md5(id);
    }

    public static final boolean isPlayServicesAvailable(Context context, int i) {
        return PlayServicesAvailability.INSTANCE.checkAvailability(context, i) == 0;
    }

    public static final boolean isPlayServicesSupported(Context context) {
        // Passes a fixed number as the second argument and accepts a result of 0 or 2.
        int checkAvailability = PlayServicesAvailability.INSTANCE.checkAvailability(context, 12451000);
        return checkAvailability == 0 || checkAvailability == 2;
    }
}
