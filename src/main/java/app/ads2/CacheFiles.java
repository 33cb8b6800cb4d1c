/*
 * Links a request to its primary, backup and temp files, which are fixed at construction. The data
 * byte array can still be set afterwards.
 */
package app.ads2;

import java.io.File;

public final class CacheFiles {
    public final AdRequestProto owner;
    public final File primary;
    public final File backup;
    public final File temp;
    public byte[] data;

    public CacheFiles(AdRequestProto adRequestProto, File primary, File backup, File temp) {
        this.owner = adRequestProto;
        this.primary = primary;
        this.backup = backup;
        this.temp = temp;
    }
}
