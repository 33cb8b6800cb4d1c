/*
 * Implements the API 21 hooks: it supplies the process CookieManager, a resource-intercepting
 * WebView client, full WebResourceResponse objects with status and headers, and a Material dialog
 * theme resource. Cookie access is refused for privileged UIDs.
 */
package ads.display;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import app.ads2.AdWebView2;
import app.ads2.AdWebViewClient;
import app.ads2.EventReporter;
import app.ads2.Logger3;
import app.ads2.AdsRuntime;
import app.ads2.ResourceInterceptingClient;
import ads.signals.AdsComponents;
import app.parse.FunctionArgs;

import java.io.InputStream;
import java.util.Map;

/**
 * Helper methods for WebView for API 21 and above.
 */
@TargetApi(21)
public class Api21WebViewHelper extends Api19WebViewHelper {
  @Override
  public final CookieManager getCookieManager(Context context) {
    // A privileged UID gets null without CookieManager.getInstance being called at all.
    if (WebViewAdapter.isPrivilegedUid()) {
      return null;
    }

    // Any Throwable, not just exceptions, is caught here, logged and reported, so callers only
    // ever see null on failure.
    try {
      return CookieManager.getInstance();
    } catch (Throwable e) {
      FunctionArgs.error("Failed to obtain CookieManager.", e);
      // The report uses the shared network client's app context and ad config.
      AdsRuntime runtime = AdsComponents.instance.networkClient;
      Logger3.create(runtime.appContext, runtime.adConfig).report(e, "ApiLevelUtil.getCookieManager");
    }
    return null;
  }

  @Override
  public final AdWebViewClient createResourceLoader(AdWebView2 options, EventReporter client, boolean flag) {
    return new ResourceInterceptingClient(options, client, flag);
  }

  @Override
  public final WebResourceResponse createWebResourceResponse(String mimeType, String encoding,
      int statusCode, String reasonPhrase, Map<String, String> responseHeaders, InputStream data) {
    return new WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase, responseHeaders,
        data);
  }

  @Override
  public final int getMinVersion() {
    // Despite the method name, this returns a style resource id rather than a version number.
    return android.R.style.Theme_Material_Dialog_Alert;
  }
}
