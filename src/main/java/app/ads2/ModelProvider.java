/*
 * Builds a new ComponentModel around a registry that is fetched from the source on every get()
 * call.
 */
package app.ads2;

public final class ModelProvider implements Supplier<ComponentModel> {

    public final Provider3<ComponentRegistry> source;

    @Override
    public final ComponentModel get() {
        return new ComponentModel(this.source.get());
    }

    public ModelProvider(Provider3<ComponentRegistry> source) {
        this.source = source;
    }
}
