package app.ads2;

import android.content.Context;

import app.parse.Clock;

/**
 * What one session request is built from (SessionProvider2): the scan log, the client's version, the
 * app id, the ad unit, the context, the request info, the clock and the gesture detector.
 */
public final class SessionRequest {
    public final ScanLogBuffer scanLog;
    public final AdConfig2 adConfig;
    public final String appId;
    public final String adUnitId;
    public final Context context;
    public final RequestInfo requestInfo;
    public final Clock clock;
    public final GestureDetectorHolder gestureDetector;

    public SessionRequest(ScanLogBuffer scanLog, AdConfig2 adConfig, String appId, String adUnitId, Context context,
                          RequestInfo requestInfo, Clock clock, GestureDetectorHolder gestureDetector) {
        this.scanLog = scanLog;
        this.adConfig = adConfig;
        this.appId = appId;
        this.adUnitId = adUnitId;
        this.context = context;
        this.requestInfo = requestInfo;
        this.clock = clock;
        this.gestureDetector = gestureDetector;
    }
}
