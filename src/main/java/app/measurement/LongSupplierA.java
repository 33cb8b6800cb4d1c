/*
 * Supplies a flag value as the long read from AppFlagsHolder, returned boxed.
 */
package app.measurement;

import app.config.AppFlagsHolder;

public final class LongSupplierA implements FlagSupplier {
    
    public static final FlagSupplier instance = new LongSupplierA();
    
    @Override
    public final Object get() {
        FlagValue<Long> flag = ConfigFlags.defaultLong;
        
        return AppFlagsHolder.INSTANCE.getValue().getLongValue();
    }
}
