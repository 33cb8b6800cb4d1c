/*
 * Async step that pushes the messenger onto the front of the parent's prefetch pool. It then
 * returns the nested array from the JSON result if the success flag is set, and throws
 * ProcessException otherwise.
 */
package app.ads2;

import app.parse.FunctionArgs;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResultFunction implements AsyncFunction {
    public final LoaderBundle parent;
    public final JsMessenger input;

    public JsonResultFunction(LoaderBundle parent, JsMessenger input) {
        this.parent = parent;
        this.input = input;
    }

    @Override
    public final ExecutingFuture apply(Object obj) throws ProcessException, JSONException {
        LoaderBundle parent = this.parent;
        JsMessenger input = this.input;
        JSONObject jSONObject = (JSONObject) obj;
        PrefetchPool pool = parent.pool;
        ExecutingFuture wrap = FunctionArgs.immediate(input);
        // Code that wants exclusive use of the pool's deque locks on the pool object itself.
        synchronized (pool) {
            pool.pool.addFirst(wrap);
        }
        // optBoolean gives false when success is missing or not convertible, so such results fail,
        // and the messenger has been pooled in either case.
        if (jSONObject.optBoolean("success")) {
            return FunctionArgs.immediate(jSONObject.getJSONObject("json").getJSONArray(""));
        }
        throw new ProcessException("process json failed");
    }
}
