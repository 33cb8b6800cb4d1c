/*
 * Immutable holder that pairs a RequestInfo with the Context and Uri it applies to, passed on as a
 * RequestCallback.
 */
package ads.display;

import android.content.Context;
import android.net.Uri;

import ads.RequestCallback;
import ads.RequestInfo;

public final class AdRequestParams implements RequestCallback {
    public final Context context;
    public final Uri uri;
    public final RequestInfo requestInfo;

    public AdRequestParams(RequestInfo requestInfo, Context context, Uri uri) {
        this.requestInfo = requestInfo;
        this.context = context;
        this.uri = uri;
    }
}
