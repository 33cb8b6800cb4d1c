/*
 * Backs BooleanFlags with two remote boolean flags in the measurement namespace, both off unless
 * the server says otherwise. The flags are created once, in class initialization, and each getter
 * reads its flag on every call.
 */
package app.config;

public final class FlagDefaults implements BooleanFlags {

    public static final FlagBase<Boolean> devIdFlag;
    public static final FlagBase<Boolean> serviceIdFlag;

    static {
        final FlagFactory builder = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"));
        devIdFlag = builder.defineBoolean("measurement.euid.client.dev", false);
        serviceIdFlag = builder.defineBoolean("measurement.euid.service", false);
    }

    @Override public final boolean isUploadEnabled() {
        return serviceIdFlag.get();
    }

    @Override public final boolean isSecondaryEnabled() {
        return devIdFlag.get();
    }
}
