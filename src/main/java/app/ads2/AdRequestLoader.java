package app.ads2;

/**
 * Produces the AdRequestPipeline that InterstitialAdLoader starts and then renders with a timeout.
 */
public abstract class AdRequestLoader {

    public abstract AdRequestPipeline<AdPayload> load();

}
