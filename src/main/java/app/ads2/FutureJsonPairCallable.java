/*
 * Combines two futures into one JsonInfoPair when called, blocking on the JSON future first and
 * then on the info future. An interruption or a failure of either future propagates out of call.
 */
package app.ads2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class FutureJsonPairCallable implements Callable {
    public final ExecutingFuture infoFuture;
    public final ExecutingFuture jsonFuture;

    public FutureJsonPairCallable(ExecutingFuture jsonFuture, ExecutingFuture infoFuture) {
        this.jsonFuture = jsonFuture;
        this.infoFuture = infoFuture;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        ExecutingFuture jsonFuture = this.jsonFuture;
        return new JsonInfoPair(((JSONObject)jsonFuture.get()), ((InfoHolder)this.infoFuture.get()));
    }
}
