package app.ads2;

import app.parse.FunctionArgs;

/** AdLoader3's step after the transaction: keeps the rendering info and the loader's component on the queue item, then renders. */
public final class RequestTransform implements AsyncFunction<ConfigPair, Object> {
    public final AdLoader3 loader;
    public final QueueItem holder;
    public final AdRequestPipeline renderer;

    public RequestTransform(AdLoader3 loader, QueueItem holder, AdRequestPipeline renderer) {
        this.loader = loader;
        this.holder = holder;
        this.renderer = renderer;
    }

    @Override
    public final ExecutingFuture<Object> apply(ConfigPair renderingInfo) {
        holder.renderingInfo = renderingInfo;
        holder.result = loader.result;
        return renderer.renderWithTimeout(FunctionArgs.immediate(renderingInfo));
    }
}
