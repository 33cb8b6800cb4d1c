/*
 * Listener that adds the stored gct string to a Bundle. When deEnabled is true, it also puts "de"
 * set to "1".
 */
package app.ads2;

import android.os.Bundle;

public final class BundleGctWriter implements Listener {
    public final String gct;
    public final boolean deEnabled;

    public BundleGctWriter(String str, boolean z) {
        this.gct = str;
        this.deEnabled = z;
    }

    @Override
    public final void onValue(Object obj) {
        // The value must be a Bundle, or this cast throws ClassCastException.
        Bundle bundle = (Bundle) obj;
        bundle.putString("gct", this.gct);
        if (this.deEnabled) {
            bundle.putString("de", "1");
        }
    }
}
