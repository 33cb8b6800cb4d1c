/*
 * Defines the boolean flag measurement.integration.disable_firebase_instance_id, default false,
 * and reports its value from isInstanceIdDisabled. isEnabled always returns true.
 */
package app.config;

public final class DisableInstanceIdFlags implements IntegrationFlags {
    public static final FlagBase<Boolean> DISABLE_INSTANCE_ID = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement")).defineBoolean("measurement.integration.disable_firebase_instance_id", false);

    @Override
    public final boolean isInstanceIdDisabled() {
        return DISABLE_INSTANCE_ID.get().booleanValue();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
