/*
 * Forwards each ad request to the owner's response provider, together with the UID of the Binder
 * caller.
 */
package app.ads2;

import android.os.Binder;

public final class CallingUidRequestHandler implements FutureTransformer {
    @Override
    public final ExecutingFuture fetch(ParcelableAdInfo obj) {
        return this.owner.responseProvider.get().handleRequest(obj, Binder.getCallingUid());
    }
    
    public CallingUidRequestHandler(ResourceFetcher fetcher) {
        this.owner = fetcher;
    }
    
    public final ResourceFetcher owner;
}
