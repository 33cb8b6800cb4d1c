/*
 * Callback that receives an event's origin, name, parameters and a timestamp.
 */
package app.measurement;

import android.os.Bundle;

public interface TimedEventListener {
    void onTimedEvent(String origin, String name, Bundle params, long timestamp);
}
