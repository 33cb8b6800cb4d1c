/*
 * Supplies a flag value as an Integer by narrowing the long that ServiceProvider returns.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class IntValueSupplier implements FlagSupplier {
    
    public static final FlagSupplier instance = new IntValueSupplier();
    
    @Override
    public final Object get() {
        FlagValue<Long> flag = ConfigFlags.defaultLong;
        
        // The int cast keeps only the low 32 bits, so a value outside the int range wraps around.
        int intValue = (int) ServiceProvider.INSTANCE.getValue().getLongValue();
        
        return Integer.valueOf(intValue);
    }
}
