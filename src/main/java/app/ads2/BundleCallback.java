/*
 * Single-method callback that receives a string and a Bundle, both non-null by default.
 */
package app.ads2;

import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface BundleCallback {
    void deliver(String str, Bundle bundle);
}
