/*
 * Combines the results of three futures into a JsonConfig: an HttpResponseInfo, a JSONObject and a
 * FetchResponse, cast from each future's value.
 */
package app.ads2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class SignalsCallable implements Callable {
    public final ExecutingFuture signalsFuture;
    public final ExecutingFuture jsonFuture;
    public final ExecutingFuture infoFuture;

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // Each get blocks in turn; a failed future's ExecutionException or an interruption
        // propagates out of call without building the config.
        return new JsonConfig(
                (HttpResponseInfo) signalsFuture .get(),
                    (JSONObject) jsonFuture.get(),
                      (FetchResponse) infoFuture.get());
    }

    public SignalsCallable(ExecutingFuture signalsFuture, ExecutingFuture jsonFuture, ExecutingFuture infoFuture) {
        this.signalsFuture = signalsFuture;
        this.jsonFuture    = jsonFuture;
        this.infoFuture    = infoFuture;
    }
}
