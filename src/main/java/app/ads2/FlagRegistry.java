package app.ads2;

/** The ads client's one flag state, and the source of its flag values when one is set. */
public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final FlagsState flagsState = new FlagsState();
    public FlagSource flagSource;
}
