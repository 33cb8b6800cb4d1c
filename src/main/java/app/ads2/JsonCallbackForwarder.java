package app.ads2;

import org.json.JSONObject;

/**
 * Adapts a JSON response callback onto a settable future.
 */
public final class JsonCallbackForwarder implements ResponseCallback {
    public final SettableFutureImpl delegate;

    @Override
    public final void onSuccess(JSONObject json) {
        // Success completes the future with the parsed object.
        delegate.set(json);
    }

    @Override
    public final void onFailure(String s) {
        // Failure completes the future exceptionally, and the message is kept in the
        // JsonException.
        delegate.setException(new JsonException(s));
    }

    public JsonCallbackForwarder(SettableFutureImpl delegate) {
        this.delegate = delegate;
    }
}
