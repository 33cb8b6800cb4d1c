package app.ads2;

import android.content.Context;

import app.parse.AppLogs;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * What the ad response cache works with: the app's context, the executor, the client's settings,
 * and the map from a response's content to the response and its JSON (CacheWriteCallable fills it).
 */
public final class CacheSpec {
    public final Context context;
    public final Executor executor;
    public final Constants constants;
    public final ClientInfo clientInfo;
    public final BaseHolder2 config;
    public final HashMap<String, ResponsePair> cache;
    public final Placeholder3 placeholder;

    public CacheSpec(Context context, Executor executor, Constants constants, ClientInfo clientInfo, BaseHolder2 config, HashMap<String, ResponsePair> cache, Placeholder3 placeholder) {
        this.context = context;
        this.executor = executor;
        this.constants = constants;
        this.clientInfo = clientInfo;
        this.config = config;
        this.cache = cache;
        this.placeholder = placeholder;
    }

    /**
     * The in-process side of the remote service's removeUrl call: takes the pooled response stored
     * under its key (its content, as CacheWriteCallable stores it) out of the cache and streams it.
     */
    public final ExecutingFuture<InputStream> fetch(String key) {
        ResponsePair pair;
        synchronized (cache) {
            pair = cache.remove(key);
        }
        if (pair == null) {
            return new FailedFuture<>(new CodedException(1, "No pooled ad under the key."));
        }
        return AppLogs.immediateFuture(new ByteArrayInputStream(key.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * The in-process side of a full request (the remote service's fallback): what the cache holds
     * for the request is served under the request's key, its adString, as fetch(String) does.
     */
    public final ExecutingFuture<InputStream> handleRequest(ParcelableAdInfo request, int callingUid) {
        return fetch(request.adString);
    }
}
