package app.ads2;

/** The nested config message an AdConfig carries (held as a type only). */
public final class SubConfig {
}
