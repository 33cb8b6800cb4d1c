package app.ads2;

/** The module object EmptySetSupplier2 is made with; its users only pass it. */
public final class AdModule {
}
