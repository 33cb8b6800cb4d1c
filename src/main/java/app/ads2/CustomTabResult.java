package app.ads2;

import android.content.Context;
import android.net.Uri;

/** A custom tab ad as CustomTabLauncher loads it: the page it opens, with its request and response. */
public final class CustomTabResult {
    public final Context context;
    public final Uri uri;
    public final ConfigPair request;
    public final AdResponse response;

    public CustomTabResult(Context context, Uri uri, ConfigPair request, AdResponse response) {
        this.context = context;
        this.uri = uri;
        this.request = request;
        this.response = response;
    }
}
