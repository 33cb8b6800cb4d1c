/*
 * Name and version pair with a validating factory.
 */
package app.ads2;

import android.text.TextUtils;

public final class ServiceIdentity {
    public final String name;
    public final String version;

    public ServiceIdentity(String str, String str2) {
        this.name = str;
        this.version = str2;
    }

    /**
     * Rejects a null or empty name first, then a null or empty version; the public constructor
     * skips both checks.
     */
    public static ServiceIdentity create(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Name is null or empty");
        } else if (!TextUtils.isEmpty(str2)) {
            return new ServiceIdentity(str, str2);
        } else {
            throw new IllegalArgumentException("Version is null or empty");
        }
    }
}
