package app.config;

/**
 * Enabled Measurement internal limit flags from Phenotype.
 */
public final class InternalLimitsFlag implements InternalLimitsFlagProvider {

  public static final FlagBase<Boolean> INTERNAL_LIMITS;

  @Override
  public final boolean isEnabled() {
    return INTERNAL_LIMITS.get();
  }

  static {
    PhenotypeFlagFactory factory =
        new PhenotypeFlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"));
    INTERNAL_LIMITS =
        factory.booleanFlag("measurement.validation.internal_limits_internal_event_params", false);
    factory.longFlag("measurement.id.validation.internal_limits_internal_event_params", 0L);
  }
}
