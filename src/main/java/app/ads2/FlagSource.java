package app.ads2;

/** A source of flag values. */
public interface FlagSource {
}
