/*
 * Applies the base WebView settings as a Callable: app cache, database and DOM storage, zoom
 * controls, optional fixed text zoom, and blocked content access.
 */
package ads.display;

import app.ads2.Flags2;
import app.ads2.FlagsHolder;
import android.content.Context;
import android.webkit.WebSettings;

import app.ads2.ComponentHolder3;

import java.util.concurrent.Callable;

public final class WebSettingsConfigurer implements Callable<Boolean> {
  public final Context context;
  public final WebSettings settings;

  public WebSettingsConfigurer(Context context, WebSettings settings) {
    this.context = context;
    this.settings = settings;
  }

  @Override
  public final Boolean call() {
    // The app cache is configured and enabled only when the context has a cache directory.
    if (context.getCacheDir() != null) {
      settings.setAppCachePath(context.getCacheDir().getAbsolutePath());
      settings.setAppCacheMaxSize(0);
      settings.setAppCacheEnabled(true);
    }

    settings.setDatabasePath(context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
    settings.setDatabaseEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setDisplayZoomControls(false);
    settings.setBuiltInZoomControls(true);
    settings.setSupportZoom(true);

    // The flag decides whether text zoom is pinned to 100 percent; otherwise the WebView default
    // is left.
    if (FlagsHolder.instance.flags.get(Flags2.textZoom)) {
      settings.setTextZoom(100);
    }

    settings.setAllowContentAccess(false);

    // Returns true on every path; failures surface only as exceptions from the settings calls.
    return true;
  }
}
