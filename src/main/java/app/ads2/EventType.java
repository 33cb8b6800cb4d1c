package app.ads2;

/** The kind of event a client report carries. */
public enum EventType {
    BLOCKED_IMPRESSION
}
