/*
 * Supplier that fetches a ServiceSetCollection from its provider on each get and wraps it in a new
 * ConfigWrapper.
 */
package app.ads2;

public final class ConfigWrapperProvider implements Supplier {
  public final Provider3<ServiceSetCollection> collectionProvider;

  public ConfigWrapperProvider(Provider3<ServiceSetCollection> provider) {
    collectionProvider = provider;
  }

  @Override
  public final Object get() {
    ServiceSetCollection serviceSetCollection = collectionProvider.get();
    return new ConfigWrapper(serviceSetCollection);
  }
}
