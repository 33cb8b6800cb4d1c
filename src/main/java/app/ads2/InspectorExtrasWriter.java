/*
 * Copies a stored extras string into a Bundle under the key inspector_extras.
 */
package app.ads2;

import android.os.Bundle;

public final class InspectorExtrasWriter implements SignalWriter {
    public final String extras;

    public InspectorExtrasWriter(String extras) {
        this.extras = extras;
    }

    @Override
    public void accept(Object o) {
        Bundle bundle = (Bundle) o;
        // An empty string writes nothing, so the key stays absent. A null extras value throws
        // NullPointerException here.
        if (!this.extras.isEmpty()) {
            bundle.putString("inspector_extras", this.extras);
        }
    }
}
