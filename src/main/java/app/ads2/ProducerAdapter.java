/*
 * Supplier that wraps the provider's native assets in a new VideoControllerWrapper on each get.
 */
package app.ads2;

public final class ProducerAdapter implements Supplier {
   public final Provider3<UnifiedNativeAssets> provider;

   @Override
   public final IAdVideoController get() {
      // The provider must be a TaskResultWrapper, or this cast throws ClassCastException.
      UnifiedNativeAssets assets = ((TaskResultWrapper)this.provider).getSource();
      return new VideoControllerWrapper(assets);
   }

   public ProducerAdapter(Provider3<UnifiedNativeAssets> provider) {
      this.provider = provider;
   }
}
