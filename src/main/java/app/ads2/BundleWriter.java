package app.ads2;

import android.os.Bundle;

/**
 * Writes the stored string value into the request bundle.
 */
public final class BundleWriter implements ValueCallback {
    public final String value;

    public BundleWriter(String value) {
        this.value = value;
    }

    @Override
    public final void write(Object root) {
        ((Bundle) root).putString("", this.value);
    }
}
