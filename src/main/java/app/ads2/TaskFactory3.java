/*
 * Turns ad info into a future by passing its ad string to a fetcher taken fresh from the owner's
 * response provider on each call.
 */
package app.ads2;

public final class TaskFactory3 implements FutureTransformer {
    private final ResourceFetcher owner;

    @Override
    public ExecutingFuture fetch(ParcelableAdInfo adInfo) {
        return (owner.responseProvider.get().fetch(adInfo.adString));
    }

    public TaskFactory3(ResourceFetcher owner) {
        this.owner = owner;
    }
}
