package app.ads2;

import android.os.RemoteException;

import app.parse.FunctionArgs;

/**
 * Where the ad inspector is opened from: it keeps the inspector controller whose settings it
 * shows. The app has no inspector screen, so an open request is answered with the inspector's
 * internal-error result (code 1), as the controller answers when the inspector is disabled.
 */
public final class InspectorParent {
    public AdInspectorController settings;

    public final void openInspector(ResultCallback6 callback, CookieHandler closedListener) {
        // An open from the inspector gesture has no caller waiting for the result.
        if (callback == null) {
            return;
        }
        try {
            callback.onResult(FunctionArgs.createInspectorResult(1, null, null));
        } catch (RemoteException e) {
            FunctionArgs.logError("Ad inspector had an internal error.");
        }
    }
}
