/*
 * Hosts a JavaScript-enabled WebView for one session. start creates the view, stores a weak
 * wrapper as bridge and records the start time. stop clears the bridge and schedules a
 * WebViewReleaseTask. onRequest turns a response's header map into a JSON object and passes it to
 * respond.
 */
package app.ads2;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class WebViewSession extends WebViewHolder {
    public final Map<String, ResourceHandler> handlers;
    public Long startTimeNanos = null;
    public WebView webView;

    public WebViewSession(Map map) {
        this.handlers = map;
    }

    @Override
    public final void start() {
        this.webView = new WebView(AppContextHolder.instance.context);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.bridge = new WeakWebView(this.webView);
        WebView webView = this.webView;
        if (webView != null && !TextUtils.isEmpty(null)) {
            webView.loadUrl("javascript: ".concat("null"));
        }
        Iterator<String> it = this.handlers.keySet().iterator();
        if (it.hasNext()) {
            String next = it.next();
            this.handlers.get(next);
            throw new NullPointerException();
        }
        this.startTimeNanos = Long.valueOf(System.nanoTime());
    }

    @Override
    public final void stop() {
        this.bridge.clear();
        // Milliseconds since start, or 4000 if no start time was recorded. The release delay is
        // 4000 minus that, but never below 2000. For example, 500 ms elapsed gives 3500 ms, and
        // 3000 ms elapsed gives 2000 ms.
        long longValue = this.startTimeNanos == null ? 4000L : TimeUnit.MILLISECONDS.convert(System.nanoTime() - this.startTimeNanos.longValue(), TimeUnit.NANOSECONDS);
        long j = 2000;
        if (4000 - longValue >= 2000) {
            j = 4000 - longValue;
        }
        // new Handler() binds to the calling thread's Looper, so stop must run on a thread that
        // has one.
        new Handler().postDelayed(new WebViewReleaseTask(this), j);
        this.webView = null;
    }

    @Override
    public final void onRequest(WebRequest webRequest, WebResponse webResponse) {
        JSONObject jSONObject = new JSONObject();
        Map unmodifiableMap = Collections.unmodifiableMap(webResponse.headers);
        for (String str : (Set<String>) unmodifiableMap.keySet()) {
            JsonParamBuilder.put(jSONObject, str, (ResourceHandler) unmodifiableMap.get(str));
        }
        respond(webRequest, webResponse, jSONObject);
    }
}
