/*
 * Declares measurement flags on a single builder in a static initializer and exposes the
 * redundant-engagement-removal boolean through isEnabled.
 */
package app.config;

public final class MeasurementFlags implements BooleanFlag {
  public static final FlagBase<Boolean> collectionEngagementFlag;

  static {
    FlagFactory builder = new FlagFactory(
        PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"));

    builder.defineBoolean(
        "measurement.collection.efficient_engagement_reporting_enabled_2",
        true);

    collectionEngagementFlag = 
        builder.defineBoolean(
            "measurement.collection.redundant_engagement_removal_enabled",
            false);

    builder.defineLong(
        "measurement.id.collection.redundant_engagement_removal_enabled",
        0L);
  }

  @Override
  public final boolean isEnabled() {
    // Unboxes the value returned by the flag's get(); the flag is declared with a default of
    // false.
    return collectionEngagementFlag.get().booleanValue();
  }
}
