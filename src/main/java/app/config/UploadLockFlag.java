/*
 * Remote boolean flag in the measurement namespace that switches an upload file-lock state check,
 * read afresh through getValue.
 */
package app.config;

public final class UploadLockFlag implements BooleanFlagProvider {
    public static final FlagBase<Boolean> uploadLockFlag;

    @Override
    public final boolean getValue() {
        return UploadLockFlag.uploadLockFlag.get();
    }

    static {
        final FlagFactory storageManager = new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"));
        // Unlike the other flags here, this one defaults to true, so the check stays on when no
        // server value is present.
        uploadLockFlag = storageManager.defineBoolean("measurement.upload.file_lock_state_check", true);
    }
}
