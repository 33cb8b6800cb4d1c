/*
 * Defines the boolean flag measurement.service.click_identifier_control, default false, once in a
 * static field, and returns its current value from isEnabled.
 */
package app.config;

public final class ClickIdentifierFlag implements ClickIdentifierFlagProvider {
    public static final FlagBase<Boolean> CLICK_IDENTIFIER_CONTROL = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement")).defineBoolean("measurement.service.click_identifier_control", false);

    @Override
    public final boolean isEnabled() {
        return CLICK_IDENTIFIER_CONTROL.get().booleanValue();
    }
}
