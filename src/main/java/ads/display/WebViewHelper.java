/*
 * Provides the API 17 WebView hooks. configureSettings runs WebSettingsConfigurer through
 * AdLogger.callAndGet, then blocks file-URL access and lets media play without a gesture.
 * clearCache and getUserAgent share the lazily created UserAgentCache.instance. clearCache
 * refreshes the cached user agent from WebSettings.getDefaultUserAgent; getUserAgent loads it
 * through StoredUserAgentLoader only while it is empty. createDrawable can blur a bitmap with
 * RenderScript and falls back to the plain bitmap.
 */
package ads.display;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.webkit.WebSettings;

import app.logging.AdLogger;
import app.parcel.PlayServicesCore;

/**
 * Helper methods for WebView for API 17 and above.
 */
@TargetApi(17)
public abstract class WebViewHelper extends WebViewAdapter {
  @Override
  public final int getCacheMode(ContentResolver contentResolver) {
    // Despite the name, this returns the global airplane-mode setting, defaulting to 0 when unset.
    return Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0);
  }

  @Override
  public final boolean configureSettings(Context context, WebSettings settings) {
    // The shared base settings are applied first, and the file-access and media rules below are
    // layered on top.
    AdLogger.callAndGet(context, new WebSettingsConfigurer(context, settings));
    settings.setAllowFileAccessFromFileURLs(false);
    settings.setAllowUniversalAccessFromFileURLs(false);
    settings.setMediaPlaybackRequiresUserGesture(false);
    return true;
  }

  @Override
  public final void clearCache(Context context) {
    // Both user-agent methods create the shared cache on first use, so either may be called first.
    if (UserAgentCache.instance == null) {
      UserAgentCache.instance = new UserAgentCache();
    }
    UserAgentCache cache = UserAgentCache.instance;
    AdLogger.info("Updating user agent.");
    String defaultUserAgent = WebSettings.getDefaultUserAgent(context);
    // Nothing is written, to the cache or to preferences, when the default user agent matches the
    // cached one.
    if (!defaultUserAgent.equals(cache.userAgent)) {
      // Persist the user agent only when no Play services context is available.
      if (PlayServicesCore.getPlayContext(context) == null) {
        String userAgent = WebSettings.getDefaultUserAgent(context);
        context.getSharedPreferences("admob_user_agent", 0).edit().putString("user_agent", userAgent)
            .apply();
      }
      // The cache is updated whether or not the value was persisted.
      cache.userAgent = defaultUserAgent;
    }
    AdLogger.info("User agent is updated.");
  }

  @Override
  public final String getUserAgent(Context context) {
    if (UserAgentCache.instance == null) {
      UserAgentCache.instance = new UserAgentCache();
    }
    UserAgentCache cache = UserAgentCache.instance;
    // An empty or null cached agent triggers a load; once set, it is returned without touching
    // storage.
    if (TextUtils.isEmpty(cache.userAgent)) {
      Context playCtx = PlayServicesCore.getPlayContext(context);
      cache.userAgent = AdLogger.callAndGet(context, new StoredUserAgentLoader(playCtx, context));
    }
    return cache.userAgent;
  }

  @Override
  public final Drawable createDrawable(Context context, Bitmap background, boolean blur, float bg) {
    // The blur runs only when requested with a radius in (0, 25]; for example, a radius of 30 or 0
    // returns the unblurred bitmap.
    if (!blur || bg <= 0.0f || bg > 25.0f) {
      return new BitmapDrawable(context.getResources(), background);
    }

    RenderScript rs = null;
    ScriptIntrinsicBlur blurScript = null;
    Allocation bgIn = null;
    Allocation bgOut = null;
    try {
      Bitmap scaled = Bitmap.createScaledBitmap(background, background.getWidth(),
          background.getHeight(), false);
      // The blur writes into this separate bitmap, so the input allocation stays unchanged.
      Bitmap image = Bitmap.createBitmap(scaled);
      rs = RenderScript.create(context);
      blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
      bgIn = Allocation.createFromBitmap(rs, scaled);
      bgOut = Allocation.createFromBitmap(rs, image);
      blurScript.setRadius(bg);
      blurScript.setInput(bgIn);
      blurScript.forEach(bgOut);
      // The result must be copied back from the allocation before the bitmap holds the blurred
      // pixels.
      bgOut.copyTo(image);
      return new BitmapDrawable(context.getResources(), image);
    } catch (RuntimeException e) {
      return new BitmapDrawable(context.getResources(), background);
    } finally {
      // Resources are destroyed in reverse order of creation, on both the success and the failure
      // path.
      if (bgOut != null) {
        bgOut.destroy();
      }
      if (bgIn != null) {
        bgIn.destroy();
      }
      if (blurScript != null) {
        blurScript.destroy();
      }
      if (rs != null) {
        rs.destroy();
      }
    }
  }

  @Override
  public final int getSettingsFlags(ContentResolver contentResolver) {
    // Returns the global Wi-Fi-on setting, 0 when unset.
    return Settings.Global.getInt(contentResolver, Settings.Global.WIFI_ON, 0);
  }

  public WebViewHelper() {
    // The adapter is constructed with null.
    super(null);
  }
}
