/*
 * Defines a group of consent flags under the measurement phenotype URI; only the storage consent
 * support version is kept in a field and read by getStorageConsentSupportVersion.
 */
package app.config;

public final class MeasurementConsentFlags implements Metadata {
    public static final FlagBase<Long> storageConsentSupportVersion;

    static {
        FlagFactory builder = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"));
        // The handles returned by these four definitions are not stored, so nothing in this class
        // reads them.
        builder.defineBoolean("measurement.client.consent_state_v1", true);
        builder.defineBoolean("measurement.client.3p_consent_state_v1", true);
        builder.defineBoolean("measurement.service.consent_state_v1_W36", true);
        builder.defineLong("measurement.id.service.consent_state_v1_W36", 0L);
        storageConsentSupportVersion = builder.defineLong("measurement.service.storage_consent_support_version", 203590L);
    }

    public MeasurementConsentFlags() {}

    @Override // app.config.Metadata
    public final long getStorageConsentSupportVersion() {
        return storageConsentSupportVersion.get().longValue();
    }
}
