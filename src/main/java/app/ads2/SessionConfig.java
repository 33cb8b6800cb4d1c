package app.ads2;

/** The session component as the banner renderers hold it; SessionComponent is its implementation. */
public interface SessionConfig {
}
