/*
 * Immutable holder for a single name string given at construction.
 */
package app.ads2;

import android.os.Bundle;

public final class BundleHolder {
    public final String name;

    public BundleHolder(String str, Bundle bundle) {
        this.name = str;
    }
}
