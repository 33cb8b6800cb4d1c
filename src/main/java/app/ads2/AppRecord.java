package app.ads2;

import android.content.Context;
import android.net.Uri;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import ads.display.ConfigManager;

/**
 * The CSI reporter: the ticks queued here are sent by CsiReportLoop, and single reports by their
 * callers, as GET pings of reportUrl carrying the base parameters and the reported values. The
 * context, sdkVersion and reportUrl are set by whoever registers the reporter.
 */
public final class AppRecord {
    public final BlockingQueue<LifecycleTick> queue = new LinkedBlockingQueue<>();
    public final LinkedHashMap<String, String> baseParams = new LinkedHashMap<>();
    /** The SDK versions already reported, for which SdkVersionReporter sends nothing. */
    public final Set<String> reportedVersions = new HashSet<>();
    public Context context;
    public String sdkVersion;
    public String reportUrl;

    /** The base parameters followed by the values; a value overrides a base parameter of its name. */
    public final Map<String, String> merge(Map<String, String> base, Map<String, String> values) {
        LinkedHashMap<String, String> merged = new LinkedHashMap<>(base);
        if (values != null) {
            merged.putAll(values);
        }
        return merged;
    }

    /** The URL with each parameter appended as an encoded query parameter. */
    public final String appendParams(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    /** Sends a tick's values to reportUrl, with the tick's own key and value as one more parameter. */
    public final void send(Map<String, String> params, KeyValuePair pair) {
        LinkedHashMap<String, String> all = new LinkedHashMap<>(params);
        all.put(pair.key, pair.value);
        send(appendParams(this.reportUrl, all), this.sdkVersion);
    }

    /** Pings the URL in the background; a null version sends the fallback user agent. */
    public final void send(String url, String version) {
        ConfigManager.ping(this.context, version, url);
    }
}
