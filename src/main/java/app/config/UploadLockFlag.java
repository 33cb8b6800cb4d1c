package app.config;

public final class UploadLockFlag implements BooleanFlagProvider {
    public static final FlagBase<Boolean> uploadLockFlag;

    @Override
    public final boolean getValue() {
        return UploadLockFlag.uploadLockFlag.get();
    }

    static {
        final FlagBuilder storageManager = new FlagBuilder(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"));
        uploadLockFlag = storageManager.defineBoolean("measurement.upload.file_lock_state_check", true);
    }
}
