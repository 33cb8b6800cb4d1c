package app.ads2;

/** The session-state service an AdManager is built with (AdServiceFactory). */
public final class SessionState {
}
