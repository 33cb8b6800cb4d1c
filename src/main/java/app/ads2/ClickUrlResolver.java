package app.ads2;

import android.net.Uri;

/**
 * Puts the web view's query info (its attestation token, or the failure marker) into the click
 * URL as the "attok" parameter; without a token the URL stays as it is.
 */
public final class ClickUrlResolver implements Transformer {
    public final String clickUrl;

    public ClickUrlResolver(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    @Override
    public final Object apply(Object queryInfo) {
        String token = (String) queryInfo;
        if (token == null || token.isEmpty()) {
            return this.clickUrl;
        }
        return Uri.parse(this.clickUrl).buildUpon().appendQueryParameter("attok", token).build().toString();
    }
}
