/*
 * Module value backed by a flag that defaults to true; isAvailable always reports true.
 */
package app.config;

public final class RolloutFlagPolicy implements ModuleValue {
    public static final FlagBase<Boolean> ROLLOUT_ENABLED =
            new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
                .defineBoolean("measurement.client.firebase_feature_rollout.v1.enable", true);

    /**
     * Reads the flag's current value on each call.
     */
    public boolean isEnabled() {
        return ROLLOUT_ENABLED.get().booleanValue();
    }
    @Override
    public boolean isAvailable() {
        return true;
    }
}
