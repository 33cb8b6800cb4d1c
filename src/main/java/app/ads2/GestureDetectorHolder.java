package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

/**
 * Holds the view-signals source of one ad: touches, clicks and layout changes are passed to it,
 * and click and view signals are read from it. Click URLs of the ad servers get the click
 * signals appended.
 */
public final class GestureDetectorHolder {
    /** Hosts (and their subdomains) whose click URLs take the click signals. */
    public static final String[] AD_HOSTS = {"doubleclick.net", "googleadservices.com", "googlesyndication.com"};

    public final ViewEventListener detector;

    public GestureDetectorHolder(ViewEventListener detector) {
        this.detector = detector;
    }

    /** Whether the URL is a click URL of an ad server. */
    public final boolean isAppendable(Uri uri) {
        String host = uri == null ? null : uri.getHost();
        if (host == null) {
            return false;
        }
        for (String adHost : AD_HOSTS) {
            if (host.equals(adHost) || host.endsWith("." + adHost)) {
                return true;
            }
        }
        return false;
    }

    public final boolean shouldAppendParams(Uri uri) {
        return isAppendable(uri);
    }

    /** The URL with the click signals read for this view and activity as its "signals" parameter. */
    public final Uri appendParameters(Uri uri, Context context, View view, Activity activity) throws UrlAppendException {
        try {
            String signals = this.detector.getSignalWithActivity(context, view, activity);
            if (signals == null || uri.getQueryParameter("signals") != null) {
                return uri;
            }
            return uri.buildUpon().appendQueryParameter("signals", signals).build();
        } catch (UnsupportedOperationException e) {
            throw new UrlAppendException();
        }
    }
}
