package app.ads2;

import app.parse.AppLogs;

/** Where an ad request's stage events (AdEventLogger's will/did/failed triples) are reported. */
public final class EventReporter {
    public final void report(RequestTypes event) {
        AppLogs.debug("Ad request event: " + event);
    }
}
