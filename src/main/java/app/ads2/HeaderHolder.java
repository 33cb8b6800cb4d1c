package app.ads2;

/** The header-names signal's first module (ProviderRegistry passes a new one); TaskSupplier keeps nothing of it. */
public final class HeaderHolder {
}
