/*
 * Value key for a service binding made of package name, action, user id and a cache flag. equals
 * and hashCode cover the same five fields, componentName included, so the key can index a HashMap
 * such as ConnectionManager's connections. The constructor passes package name and action through
 * checkNotEmpty and always leaves componentName null.
 */
package app.cert;

import android.content.ComponentName;
import android.net.Uri;

import java.util.Arrays;

import app.util.Preconditions;

public final class ConnectionKey {
    public static final Uri CONTENT_URI = new Uri.Builder().scheme("content").authority("com.google.android.gms.chimera").build();
    public final String action;
    public final ComponentName componentName;
    public final boolean fromCache;
    public final String packageName;
    public final int userId;

    public ConnectionKey(String packageName, String action, int userId, boolean fromCache) {
        Preconditions.checkNotEmpty(packageName);
        this.packageName = packageName;
        Preconditions.checkNotEmpty(action);
        this.action = action;
        // Always null from this constructor, so two keys built here are equal exactly when the
        // other four fields match.
        this.componentName = null;
        this.userId = userId;
        this.fromCache = fromCache;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionKey)) {
            return false;
        }
        ConnectionKey connectionKey = (ConnectionKey) obj;
        return Preconditions.equal(this.packageName, connectionKey.packageName) && Preconditions.equal(this.action, connectionKey.action) && Preconditions.equal(this.componentName, connectionKey.componentName) && this.userId == connectionKey.userId && this.fromCache == connectionKey.fromCache;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields in the same order as equals, so keys that are equal also get the
        // same hash.
        return Arrays.hashCode(new Object[]{this.packageName, this.action, this.componentName, Integer.valueOf(this.userId), Boolean.valueOf(this.fromCache)});
    }

    @Override
    public final String toString() {
        String name = this.packageName;
        // The componentName branch runs only when packageName is null, and it then requires
        // componentName to be set.
        if (name == null) {
            Preconditions.checkNotNull(this.componentName);
            return this.componentName.flattenToString();
        }
        return name;
    }
}
