/*
 * Exposes the boolean flag measurement.service.use_appinfo_modified, default true, through
 * AppInfoFlags. isEnabled reports true whatever the flag's value.
 */
package app.config;

public final class AppInfoModifiedFlags implements AppInfoFlags {
    public static final FlagBase<Boolean> APP_INFO_MODIFIED = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement")).defineBoolean("measurement.service.use_appinfo_modified", true);

    @Override
    public final boolean useAppInfoModified() {
        return APP_INFO_MODIFIED.get().booleanValue();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
