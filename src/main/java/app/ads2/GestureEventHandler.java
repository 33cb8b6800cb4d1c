/*
 * Reads the "gesture" parameter and sets the inspector's gesture to SHAKE, FLICK or NONE, always
 * with the flag true.
 */
package app.ads2;

import android.text.TextUtils;

import java.util.Map;

public final class GestureEventHandler implements CookieHandler {
    public final AdInspectorController listener;

    public GestureEventHandler(AdInspectorController listener) {
        this.listener = listener;
    }

    @Override
    public final void handleEvent(Map<String, String> params) {
        String gestureName = (String)params.get("gesture");
        // TextUtils.isEmpty is also true for a missing (null) value, so an absent or empty gesture
        // returns without touching the listener.
        if (!TextUtils.isEmpty(gestureName)) {
            // The hash switch is checked again with equals. A value that merely shares a hash
            // falls through to default, so any string other than exactly "flick" or "shake"
            // becomes "" and leads to NONE.
            switch (gestureName.hashCode()) {
            case 97520651:
                if (gestureName.equals("flick")) {
                    break;
                }
            case 109399814:
                if (gestureName.equals("shake")) {
                    break;
                }
            default:
                gestureName = "";
                break;
            }
        } else {
            return;
        }

        switch (gestureName) {
            case "shake":
                listener.setGesture(InspectorGesture.SHAKE, true);
                break;
            case "flick":
                listener.setGesture(InspectorGesture.FLICK, true);
                break;
            default:
                listener.setGesture(InspectorGesture.NONE, true);
        }
    }
}
