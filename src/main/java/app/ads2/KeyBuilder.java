package app.ads2;

import android.net.Uri;

import java.util.Map;

/** Builds a report URL: the reporting endpoint with each entry as a query parameter. */
public final class KeyBuilder {
    public final String build(Map<String, String> params) {
        Uri.Builder builder = Uri.parse(ReportingSettings.endpoint.get()).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
