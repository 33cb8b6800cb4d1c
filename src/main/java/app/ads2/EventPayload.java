/*
 * Holds an event name and its parameter Bundle in final fields.
 */
package app.ads2;

import android.os.Bundle;

public final class EventPayload {
    public final String name;
    public final Bundle params;

    public EventPayload(String str, String str2, Bundle bundle) {
        this.name = str;
        this.params = bundle;
    }
}
