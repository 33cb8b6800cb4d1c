package app.ads2;

/** What an ad session is set up with: its ping context, the ping sender and the app session timer. */
public final class AdSessionConfig {
    public final RequestContext requestContext;
    public final ResponseProvider responseProvider;
    public final SessionTimer sessionTimer;

    public AdSessionConfig(RequestContext requestContext, ResponseProvider responseProvider, SessionTimer sessionTimer) {
        this.requestContext = requestContext;
        this.responseProvider = responseProvider;
        this.sessionTimer = sessionTimer;
    }
}
