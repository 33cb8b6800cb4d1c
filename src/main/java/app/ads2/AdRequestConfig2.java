/*
 * Immutable bundle of a request, its ad response and an adapter class name; a null class name is
 * replaced by a fixed default name.
 */
package app.ads2;

public final class AdRequestConfig2 {

  public final AdResponse adConfig;
  public final ConfigPair request;
  public final String adapterClassName;

  public AdRequestConfig2(ConfigPair request, AdResponse adConfig, String adapterClassName) {
    this.request = request;
    this.adConfig = adConfig;
    this.adapterClassName = adapterClassName == null
        ? "com.google.ads.mediation.admob.AdMobAdapter"
        : adapterClassName;
  }
}
