package app.ads2;

/** The module a session component is built from; it provides nothing of its own. */
public final class SessionModule {
}
