package app.ads2;

/** The page component's stateless module; its providers are handed it but call nothing on it. */
public final class StateHolder {
}
