/*
 * Adapts a success/failure response callback onto a settable future, completing it either with the
 * JSON object or with a ResponseError.
 */
package app.ads2;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResultCallback implements ResponseCallback {
    public final SettableFutureImpl listener;

    public JsonResultCallback(ActiveViewUpdateTransform transform, SettableFutureImpl listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            if (false) {
                throw (JSONException) null;
            }
            // An IllegalStateException raised by set is swallowed, so it never reaches the caller
            // of onSuccess.
            this.listener.set(jsonObject);
            return;
        } catch (IllegalStateException e) {
            // ignored
        } catch (JSONException e) {
            this.listener.setException(e);
        }
    }

    @Override
    public void onFailure(String message) {
        try {
            // A null message produces a ResponseError with no message, rather than passing null to
            // the message constructor.
            if (message == null) {
                this.listener.setException(new ResponseError());
                return;
            }
            this.listener.setException(new ResponseError(message));
        } catch (IllegalStateException e) {
            // ignored
        }
    }
}
