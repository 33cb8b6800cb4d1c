/*
 * Exposes one boolean flag, defined once at class load under the measurement package's phenotype
 * URI with a default of true; getValue reads the flag's current value on every call.
 */
package app.config;

public final class FirebaseCollectionFlag implements BooleanFlag2 {
    public static final FlagBase<Boolean> FIREBASE_GLOBAL_COLLECTION_FLAG;

    static {
        FIREBASE_GLOBAL_COLLECTION_FLAG = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement")).defineBoolean("measurement.collection.firebase_global_collection_flag_enabled", true);
    }

    public FirebaseCollectionFlag() {}

    @Override // app.config.BooleanFlag2
    public final boolean getValue() {
        return FIREBASE_GLOBAL_COLLECTION_FLAG.get().booleanValue();
    }
}
