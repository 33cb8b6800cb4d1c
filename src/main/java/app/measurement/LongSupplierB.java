/*
 * Supplies a flag value from ServiceProvider's longSupplierBValue, returned boxed.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class LongSupplierB implements FlagSupplier {
    
    public static final FlagSupplier instance = new LongSupplierB();
    
    @Override
    public final Object get() {
        FlagValue<Long> flag = ConfigFlags.defaultLong;
        
        return ServiceProvider.INSTANCE.getValue().longSupplierBValue();
    }
}
