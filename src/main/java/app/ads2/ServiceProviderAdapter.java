/*
 * Transformer that ignores its input and returns whatever the owning AdComponent's createAdService
 * produces.
 */
package app.ads2;

public final class ServiceProviderAdapter implements Transformer {
    public final AdComponent owner;

    public ServiceProviderAdapter(AdComponent adComponent) {
        this.owner = adComponent;
    }

    @Override
    public final Object apply(Object obj) {
        return this.owner.createAdService();
    }
}
