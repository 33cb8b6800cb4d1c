package app.ads2;

/** The render step of an AdRequestPipeline: the ad the pipeline's monitor renders from the response. */
public final class RendererAdapter implements ThrowingFunction {
    public final AdRequestPipeline pipeline;

    public RendererAdapter(AdRequestPipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return this.pipeline.renderedPayload.render((ConfigPair) obj);
    }
}
