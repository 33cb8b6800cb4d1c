/*
 * ClientFlags where the client switch is fixed on and the dev switch reads a remote boolean flag
 * in the measurement namespace, off by default.
 */
package app.config;

public final class PixieFlags implements ClientFlags {
    public static final FlagBase<Boolean> pixieFlag = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
        .defineBoolean("measurement.module.pixie.ees", false);

    /**
     * Hard-wired to true and never checks a flag.
     */
    @Override public final boolean isClientEnabled() {
        return true;
    }

    @Override public final boolean isClientDevEnabled() {
        return pixieFlag.get();
    }
}
