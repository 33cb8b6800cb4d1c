/*
 * Stores the held Bundle as a nested bundle under shared_pref in the Bundle it is given.
 */
package app.ads2;

import android.os.Bundle;

public final class SharedPrefsWriter implements SignalWriter {
    public final Bundle sharedPrefs;

    public SharedPrefsWriter(Bundle bundle) {
        this.sharedPrefs = bundle;
    }

    @Override
    public void accept(Object o) {
        // The target must be a Bundle. The held bundle is put in as is.
        Bundle sharedPrefs = this.sharedPrefs;
        ((Bundle) o).putBundle("shared_pref", sharedPrefs);
    }
}
