/*
 * Boolean check backed by a flag defined once in a static field with a default of true. isEnabled
 * reads the flag's current value on each call.
 */
package app.config;

public final class RejectBlankUserIdFlag implements BooleanCheck {
    public static final FlagBase<Boolean> REJECT_BLANK_USER_ID =
            new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
                    .defineBoolean("measurement.client.reject_blank_user_id", true);

    public boolean isEnabled() {
        return REJECT_BLANK_USER_ID.get().booleanValue();
    }
}
