package app.config;

/** The {@link Flags2} that its holder hands out. */
public final class FlagsFactory implements Flags2 {
}
