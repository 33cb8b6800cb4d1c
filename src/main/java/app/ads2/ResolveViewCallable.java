package app.ads2;

import java.util.concurrent.Callable;

/**
 * Stand-in: resolves which activity would view a web page, for IntentResolverProvider. The page URL
 * it probes is a remote one that the tree does not carry, so offline it resolves nothing.
 */
public final class ResolveViewCallable implements Callable<ViewResolution> {
    public final IntentResolverProvider owner;

    public ResolveViewCallable(IntentResolverProvider owner) {
        this.owner = owner;
    }

    @Override
    public final ViewResolution call() {
        return new ViewResolution(null);
    }
}
