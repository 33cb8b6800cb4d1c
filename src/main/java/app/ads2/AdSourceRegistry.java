/*
 * Looks up an ad loader by network name in a map stored as given; the format is ignored and an
 * unknown name yields null.
 */
package app.ads2;

import java.util.Map;

public final class AdSourceRegistry<AdT> implements AdLoaderFactory5<AdT> {
  public final Map<String, AdLoader2<AdT>> adFactories;

  @Override
  public final AdLoader2<AdT> createAdLoader(int format, String adNetworkName) {
    return adFactories.get(adNetworkName);
  }

  public AdSourceRegistry(Map<String, AdLoader2<AdT>> adFactories) {
    this.adFactories = adFactories;
  }
}
