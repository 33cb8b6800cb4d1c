package app.ads2;

/** The instance its provider or holder hands out (no members are read from it). */
public final class DefaultsImpl {
}
