package app.ads2;

/**
 * Produces the AdResult that InterstitialAdLoader starts and then renders with a timeout.
 */
public abstract class AdRequestLoader {

    public abstract AdResult<AdPayload> load();

}
