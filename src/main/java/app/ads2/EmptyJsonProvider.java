/*
 * Callable that on every call wraps a new, empty JSONObject in a fresh JsonResult.
 */
package app.ads2;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class EmptyJsonProvider implements Callable {

    public EmptyJsonProvider(TaskProvider taskProvider) {
    }

    @Override
    public final Object call() {
        return new JsonResult(new JSONObject());
    }
}
