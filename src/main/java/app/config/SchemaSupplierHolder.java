/*
 * Shared provider that wraps one MeasurementConsentFlags in a constant supplier passed through
 * Providers.memoize, and returns that supplier's value cast to Metadata.
 */
package app.config;

import app.parse.Providers;

public final class SchemaSupplierHolder implements Provider2 {

  public static final SchemaSupplierHolder INSTANCE = new SchemaSupplierHolder();

  public final Provider2<Metadata> supplier;

  public SchemaSupplierHolder() {
    MeasurementConsentFlags measurementConsentFlags = new MeasurementConsentFlags();
    ConstantSupplier<MeasurementConsentFlags> constantSupplier = 
        new ConstantSupplier<MeasurementConsentFlags>(measurementConsentFlags);
    this.supplier = Providers.memoize(constantSupplier);
  }

  @Override
  public final Object getValue() {
    // The cast throws ClassCastException if the supplied object is not a Metadata.
    return (Metadata) supplier.getValue();
  }
}
