/*
 * Listener that forwards an event with an empty or null first argument to the client as an "_err"
 * event with origin "auto", keeping the given bundle. Any non-empty first argument throws an
 * IllegalStateException instead.
 */
package app.measurement;

import android.os.Bundle;
import android.text.TextUtils;

public final class ErrorEventListener implements EventListener {
    public final MeasurementEventManager client;

    public ErrorEventListener(MeasurementEventManager measurementEventManager) {
        this.client = measurementEventManager;
    }

    @Override
    public final void onEvent(String str, String str2, Bundle bundle) {
        if (TextUtils.isEmpty(str)) {
            this.client.logAppEvent("auto", "_err", bundle);
            return;
        }
        throw new IllegalStateException("Unexpected call on client side");
    }
}
