/*
 * Defines the boolean flag measurement.validation.internal_limits_internal_event_params, default
 * false, and returns its value from isEnabled. A same-named long flag with default 0 is also
 * defined but not kept in a field.
 */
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
    FlagFactory factory =
        new FlagFactory(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"));
    INTERNAL_LIMITS =
        factory.defineBoolean("measurement.validation.internal_limits_internal_event_params", false);
    factory.defineLong("measurement.id.validation.internal_limits_internal_event_params", 0L);
  }
}
