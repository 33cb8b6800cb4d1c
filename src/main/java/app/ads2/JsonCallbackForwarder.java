package app.ads2;

import org.json.JSONObject;

public final class JsonCallbackForwarder implements JsonCallback {
    public final SettableFutureImpl delegate;

    @Override
    public final void onJsonReceived(JSONObject json) {
        delegate.set(json);
    }

    @Override
    public final void onJsonError(String s) {
        delegate.setException(new JsonException(s));
    }

    public JsonCallbackForwarder(SettableFutureImpl delegate) {
        this.delegate = delegate;
    }
}
