/*
 * Exposes one boolean flag from the measurement namespace that defaults to true and is read
 * through get on every isEnabled call.
 */
package app.config;

public final class DeeplinkFlag implements DeeplinkFlagProvider {
  public static final FlagBase<Boolean> retrieveDeeplinkFlag =
      new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"))
          .defineBoolean("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);

  @Override
  public boolean isEnabled() {
    return retrieveDeeplinkFlag.get();
  }
}
