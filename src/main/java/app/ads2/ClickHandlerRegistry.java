package app.ads2;

/** The click handlers of a native ad, handed to its screen metrics and to the ad itself. */
public final class ClickHandlerRegistry {
}
