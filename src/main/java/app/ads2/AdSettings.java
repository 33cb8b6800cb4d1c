package app.ads2;

/** The ad settings handed to the loaders and signal fetchers (held as a type only). */
public final class AdSettings {
}
