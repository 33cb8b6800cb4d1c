/*
 * Callable that waits on two futures, caches their combined results, and returns the header
 * response's body text as a UTF-8 byte stream. The body text serves as both the cache key and the
 * stream content.
 */
package app.ads2;

import java.io.ByteArrayInputStream;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class CacheWriteCallable implements Callable {
   public final CacheSpec source;
   public final ExecutingFuture headerFuture;
   public final ExecutingFuture bodyFuture;

   @Override
   public final Object call() throws Exception {
      CacheSpec spec = this.source;
      ExecutingFuture header = this.headerFuture;
      ExecutingFuture body = this.bodyFuture;
      if (spec == null) {
         // Throwing null raises a NullPointerException, so a missing source fails the call.
         throw null;
      } else {
         // get blocks until the header future completes. Any failure of either future is rethrown
         // from call.
         String content = ((FetchResponse)header.get()).body;
         JSONObject json = (JSONObject)body.get();
         spec.cache.put(content, new ResponsePair((FetchResponse)header.get(), json));
         return new ByteArrayInputStream(content.getBytes(Internal.UTF_8));
      }
   }

   public CacheWriteCallable(CacheSpec source, ExecutingFuture headerFuture, ExecutingFuture bodyFuture) {
      this.source = source;
      this.headerFuture = headerFuture;
      this.bodyFuture = bodyFuture;
   }
}
