/*
 * Abstract AdError factory whose subclasses must supply the rendering request pipeline.
 */
package app.ads2;

public abstract class AdErrorSupplier implements AdFactory<AdError> {
    @Override
    public abstract AdRequestPipeline<AdError> getRenderer();
}
