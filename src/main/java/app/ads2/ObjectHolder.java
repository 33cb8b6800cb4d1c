package app.ads2;

/** The listener that DefaultProvider makes when the experiment flag is off. */
public final class ObjectHolder {
}
