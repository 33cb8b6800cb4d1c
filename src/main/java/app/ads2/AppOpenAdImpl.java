package app.ads2;

import app.appopen.AppOpenLoader;

/**
 * The app-open ad that a load hands to the app: the remote ad to show, the ad unit it came from,
 * and the full-screen callback that the show reports to (its listener is set by the app).
 */
public final class AppOpenAdImpl extends AppOpenLoader {
    public final RemoteServiceInterface ad;
    public final String adUnitId;
    public final ListenerAdapter contentCallback = new ListenerAdapter();

    public AppOpenAdImpl(RemoteServiceInterface ad, String adUnitId) {
        this.ad = ad;
        this.adUnitId = adUnitId;
    }
}
