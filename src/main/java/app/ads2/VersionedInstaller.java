/*
 * Stores versioned jar payloads in a per-architecture folder under the app's pccache directory and
 * records the active version in shared preferences as an encoded proto. install writes both
 * payload files into the version's folder, optionally validates the jar, commits the new record,
 * then deletes every version folder not named by a record it can read back. update rewrites only
 * the second payload and the current record. A static lock serializes install and update across
 * all instances. Each step reports an event code with its start time to the optional listener.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;

import app.parse.AppLogs;
import app.parse.Codec;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.HashSet;

/**
 * Installs and updates versions of the pcam.jar file.
 */
public final class VersionedInstaller
{
    private static final int EVENT_INSTALL_SPENT = 4014;

    private static final int EVENT_INSTALL_INITIATED = 4015;

    private static final int EVENT_INSTALL_JAR_FAILED = 4016;

    private static final int EVENT_INSTALL_PROTENDED_FAILED = 4017;

    private static final int EVENT_INSTALL_VALIDATION_FAILED = 4018;

    private static final int EVENT_INSTALL_MANIFEST_FAILED = 4019;

    private static final int EVENT_UPDATE_SPENT = 4020;

    private static final int EVENT_UPDATE_FAILED = 4021;

    /**
     * Reported only after a successful install, once stale version folders are removed.
     */
    private static final int EVENT_INSTALL_COMPLETED = 5014;

    /**
     * Reported only when update's preference commit succeeds.
     */
    private static final int EVENT_UPDATE_COMPLETED = 5015;

    /**
     * This code and the next are sent through onEvent with a status string, not through onTick.
     */
    private static final int EVENT_INSTALL_OPENDIR_FAILED = 4023;

    private static final int EVENT_INSTALL_OPENDIR_UNFEASIBLE = 4024;

    /**
     * Static, so installers for different architectures also wait for one another.
     */
    public static final Object lock = new Object();

    public final Context context;
    public final String subdirName;
    public final ProgressListener listener;
    public final SharedPreferences prefs;
    /**
     * When true, stored records are parsed with the empty extension registry instead of the
     * generated one.
     */
    public boolean force = false;

    public VersionedInstaller(Context context, CpuAbi architecture, ProgressListener listener,
        boolean protensor)
    {
        this.context = context;
        // The architecture number names the folder under pccache and is appended to the preference
        // keys.
        this.subdirName = Integer.toString(architecture.number);
        this.prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
        this.listener = listener;
        this.force = protensor;
    }

    /**
     * Returns false when the stored record already names this host, or when the folder cannot be
     * created, a write fails, validation fails or the commit fails. Returns true only after the
     * record is committed and stale folders are swept.
     */
    public final boolean install(AdConfigProto dd, JarValidator validator)
    {
        long startTimeMs = System.currentTimeMillis();
        synchronized (lock) {
            AdRequestProto currentServerMr = getStoredRecord(1);

            String remoteHost = dd.getAdConfig().host;

            // Check whether this version is already the stored one.
            if (currentServerMr != null && currentServerMr.host.equals(remoteHost)) {
                // Returns before touching disk. The event is timed from the start of install.
                logEvent(EVENT_INSTALL_SPENT, startTimeMs);
                return false;
            }

            long currentTimeMs = System.currentTimeMillis();
            File dir = getVersionDir(remoteHost);
            // An existing path does not stop the install: its is-directory and is-file flags go to
            // the listener, and the writes below proceed into it.
            if (dir.exists()) {
                String status = "" + (dir.isDirectory() ? "1" : "0")
                    + "" + (dir.isFile() ? "1" : "0");
                if (null != listener) {
                    listener.onEvent(EVENT_INSTALL_OPENDIR_FAILED, currentTimeMs, status);
                }
                logEvent(EVENT_INSTALL_INITIATED, currentTimeMs);
            }
            else if (!dir.mkdirs()) {
                String status = "" + (dir.canWrite() ? "1" : "0");
                if (null != listener) {
                    listener.onEvent(EVENT_INSTALL_OPENDIR_UNFEASIBLE, currentTimeMs, status);
                }
                logEvent(EVENT_INSTALL_INITIATED, currentTimeMs);
                return false;
            }

            // Write the jar file and the second payload file.
            File versionDir = getVersionDir(remoteHost);
            File jarFile = new File(versionDir, "pcam.jar");
            File protendedFile = new File(versionDir, "");
            // The unknownFields3 bytes become pcam.jar and the unknownFieldsCopy bytes become the
            // second file. A failed write returns false and leaves the folder and any earlier file
            // in place.
            if (!AppLogs.writeBytes(jarFile, dd.unknownFields3.toByteArray())) {
                logEvent(EVENT_INSTALL_JAR_FAILED, startTimeMs);
                return false;
            }
            if (!AppLogs.writeBytes(protendedFile, dd.unknownFieldsCopy.toByteArray())) {
                logEvent(EVENT_INSTALL_PROTENDED_FAILED, startTimeMs);
                return false;
            }

            // Validate jar file.
            if (null != validator) {
                // Reached only with a validator. A GeneralSecurityException counts as a failed
                // check, and the whole version folder is then removed so no unvalidated jar stays
                // on disk.
                boolean success = false;
                try {
                    success = validator.checker.check(jarFile);
                }
                catch (GeneralSecurityException e) {
                    success = false;
                }
                if (!success) {
                    logEvent(EVENT_INSTALL_VALIDATION_FAILED, startTimeMs);
                    AppLogs.delete(versionDir);
                    return false;
                }
            }

            // Everything is ready. Now update manifest info.
            String metadataString = buildMetadataString(dd);

            // Backup original record for the possible recovering operation.
            long eventManifestStart = System.currentTimeMillis();
            String previous = prefs.getString(primaryKey(), null);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(primaryKey(), metadataString);
            if (null != previous) {
                editor.putString(backupKey(), previous);
            }
            // commit writes synchronously and reports failure, which aborts before any old folder
            // is deleted.
            if (!editor.commit()) {
                logEvent(EVENT_INSTALL_MANIFEST_FAILED, eventManifestStart);
                return false;
            }

            // Re-reads the records after the commit so the sweep keeps only the folders they name.
            // An unreadable record adds nothing, which leaves its folder open to deletion.
            HashSet<String> neededVersions = new HashSet<>();
            AdRequestProto current = getStoredRecord(1);
            if (current != null) {
                neededVersions.add(current.host);
            }
            AdRequestProto rollback = getStoredRecord(2);
            if (rollback != null) {
                neededVersions.add(rollback.host);
            }

            File rootDir = new File(context.getDir("pccache", 0), subdirName);
            // Removes every other folder under this architecture, including leftovers from failed
            // installs.
            for (File subdir : rootDir.listFiles()) {
                if (!neededVersions.contains(subdir.getName())) {
                    AppLogs.delete(subdir);
                }
            }

            logEvent(EVENT_INSTALL_COMPLETED, startTimeMs);

            return true;
        }
    }

    /**
     * Rewrites only the second payload file and the current record. The jar is untouched and the
     * version folder is not created here.
     */
    public final boolean update(AdConfigProto dd)
    {
        long startTimeMs = System.currentTimeMillis();
        synchronized (lock) {
            File protendedFile =
                new File(getVersionDir(dd.getAdConfig().host), "");
            if (!AppLogs.writeBytes(protendedFile, dd.unknownFieldsCopy.toByteArray())) {
                logEvent(EVENT_UPDATE_SPENT, startTimeMs);
                return false;
            }

            // Everything is ready. Now update manifest info.
            String metadataString = buildMetadataString(dd);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(primaryKey(), metadataString);

            // The commit result decides both the reported event and the return value.
            boolean success = editor.commit();
            if (success) {
                logEvent(EVENT_UPDATE_COMPLETED, startTimeMs);
            }
            else {
                logEvent(EVENT_UPDATE_FAILED, startTimeMs);
            }

            return success;
        }
    }

    /**
     * Without a listener, every event is dropped.
     */
    public final void logEvent(int event, long startTimeMs)
    {
        if (null != listener) {
            listener.onTick(event, startTimeMs);
        }
    }

    /**
     * The layout is pccache/<architecture number>/<version>. getDir creates pccache if it is
     * absent.
     */
    public final File getVersionDir(String version)
    {
        File cacheRoot = context.getDir("pccache", 0);
        return new File(new File(cacheRoot, subdirName), version);
    }

    public final String primaryKey()
    {
        return "" + subdirName;
    }

    public final String backupKey()
    {
        return "" + subdirName;
    }

    /**
     * keyType 1 reads the current key and any other value reads the backup key. Returns null when
     * nothing is stored or parsing fails. A NullPointerException is reported as event 2029 and any
     * other runtime exception as 2032.
     */
    public final AdRequestProto getStoredRecord(int keyType)
    {
        String packed;
        if (1 == keyType) {
            packed = prefs.getString(primaryKey(), null);
        }
        else {
            packed = prefs.getString(backupKey(), null);
        }
        if (packed == null) {
            return null;
        }

        long startTimeMs = System.currentTimeMillis();
        try {
            // Codec turns the stored string back into the serialized proto bytes that
            // buildMetadataString encoded.
            ByteString bs = ByteString.copyFrom(Codec.decode(packed));
            ExtensionRegistry extReg = force
                ? ExtensionRegistry.getEmptyRegistry()
                : ExtensionRegistry.getGeneratedRegistry();

            return ProtoMessage6.parseFromStream(AdRequestProto.DEFAULT_INSTANCE, bs, extReg);
        }
        catch (InvalidProtocolBufferException e) {
            // An unparseable record is treated as absent.
        }
        catch (NullPointerException e) {
            logEvent(2029, startTimeMs);
        }
        catch (RuntimeException e) {
            logEvent(2032, startTimeMs);
        }
        return null;
    }

    /**
     * Copies host, path, retry count, flags and timeout from the config into a fresh record,
     * serializes it and encodes the bytes as a string through Codec. getStoredRecord reverses
     * this.
     */
    public static String buildMetadataString(AdConfigProto dd)
    {
        AdRequestProtoBuilder mBuilder = (AdRequestProtoBuilder) AdRequestProto.DEFAULT_INSTANCE.newBuilder();
        String host = dd.getAdConfig().host;
        // Copy-on-write step: a builder marked built is made mutable before its instance is edited
        // directly.
        if (mBuilder.isBuilt) {
            mBuilder.ensureMutable();
            mBuilder.isBuilt = false;
        }
        AdRequestProto.setHost(mBuilder.instance, host);
        String path = dd.getAdConfig().path;
        if (mBuilder.isBuilt) {
            mBuilder.ensureMutable();
            mBuilder.isBuilt = false;
        }
        AdRequestProto.setPath(mBuilder.instance, path);
        mBuilder.setRetryCount(dd.getAdConfig().retryCount);
        mBuilder.setFlags(dd.getAdConfig().flags);
        mBuilder.setTimeoutMs(dd.getAdConfig().timeoutMs);
        byte[] data = mBuilder.build().toByteString().toByteArray();
        return Codec.encode(data);
    }

}
