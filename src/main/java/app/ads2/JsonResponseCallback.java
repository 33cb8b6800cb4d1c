/*
 * Bridges a JSON response into a future. A success parses the JSONObject and sets the future,
 * while a failure sets a ResponseError on it. Both paths release the JS engine afterwards.
 */
package app.ads2;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseCallback implements ResponseCallback {
    public final ResponseNormalizer parser;
    public final JsEngineFactory engine;
    public final SettableFutureImpl future;

    public JsonResponseCallback(ResponseNormalizer responseParser, JsEngineFactory jsEngineFactory, SettableFutureImpl settableFutureImpl) {
        this.parser = responseParser;
        this.engine = jsEngineFactory;
        this.future = settableFutureImpl;
    }

    @Override
    public final void onFailure(String str) {
        // An IllegalStateException raised while failing the future is swallowed, and the engine is
        // still released below.
        try {
            // A null message yields a ResponseError built without text; otherwise the text is
            // passed along.
            if (str == null) {
                this.future.setException(new ResponseError());
            } else {
                this.future.setException(new ResponseError(str));
            }
        } catch (IllegalStateException unused) {
        } catch (Throwable th) {
            // For any other throwable, the engine is released before the throwable is rethrown.
            this.engine.release();
            throw th;
        }
        this.engine.release();
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        try {
            // A JSONException from the parser fails the future instead of completing it. The
            // finally block releases the engine in every case.
            this.future.set(this.parser.parser.parse(jSONObject));
        } catch (IllegalStateException unused) {
        } catch (JSONException e) {
            this.future.setException(e);
        } finally {
            this.engine.release();
        }
    }
}
