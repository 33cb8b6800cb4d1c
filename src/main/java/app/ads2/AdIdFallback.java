package app.ads2;

/** The advertising id result when the lookup failed or timed out: no id is known. */
public final class AdIdFallback implements Transformer<Throwable, AdIdResult> {
    public final AdIdFetcher owner;

    public AdIdFallback(AdIdFetcher owner) {
        this.owner = owner;
    }

    @Override
    public final AdIdResult apply(Throwable cause) {
        return new AdIdResult(null, null);
    }
}
