/*
 * Callback for parsing gmsg parameters. A parsed map is passed with the stored keys and gmsg to
 * the owner's dispatchGmsg, and a failure is only logged with the URI.
 */
package app.ads2;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public final class GmsgParamsCallback implements ResultCallback7 {
    public final AdWebViewClient owner;
    public final List keys;
    public final String gmsg;
    public final Uri uri;

    public GmsgParamsCallback(AdWebViewClient owner, List keys, String gmsg, Uri uri) {
        this.owner = owner;
        this.keys = keys;
        this.gmsg = gmsg;
        this.uri = uri;
    }

    @Override
    public final void onSuccess(Object result) {
        Map params = (Map)result;
        owner.dispatchGmsg(params, keys, gmsg);
    }

    @Override
    public final void onFailure(Throwable t) {
        String valueOf = String.valueOf(uri);
        // The capacity is 33 for the fixed prefix plus the URI text. A null uri prints as "null"
        // through String.valueOf.
        AdsApi.Preconditions.logError(new StringBuilder(valueOf.length() + 33).
                append("Failed to parse gmsg params for: ").append(valueOf).toString());
    }
}
