package app.ads2;

import java.util.UUID;

/** The ads client's process-wide state: the id of this run of the app, made once. */
public final class AppContext {
    public static final AppContext instance = new AppContext();

    public final String sessionId = UUID.randomUUID().toString();

    public final String getSessionId() {
        return this.sessionId;
    }
}
