package app.ads2;

/** The per-ad module whose providers (such as EmptySetSupplier2's empty listener set) it is given to. */
public final class AdModule {
}
