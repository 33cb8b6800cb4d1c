/*
 * Wraps a single TypedKey as a ManagerContainer. It reports the key's keyClass as the only
 * supported primitive class, and it returns the key only when that exact class is asked for.
 */
package app.ads2;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Set;

public final class PrimitiveWrapper implements ManagerContainer {
    public final TypedKey primitive;
    
    @Override
    public final Set<Class<?>> getPrimitiveClasses() {
        // The cast requires the wrapped key to be a PrimitiveWrapperBase; otherwise
        // ClassCastException is thrown.
        return Collections.singleton(((PrimitiveWrapperBase)(primitive)).keyClass);
    }
    
    @Override
    public final Class<?> getPrimitiveClass() {
        return null;
    }
    
    @Override
    public final <Q> TypedKey<Q> getPrimitive(Class<Q> c) throws GeneralSecurityException {
        // Class equality is exact, so a subclass or superclass of keyClass reaches the
        // InternalError below.
        if( ((PrimitiveWrapperBase)(primitive)).keyClass.equals(c) ) 
            return (TypedKey)primitive; 
        throw new InternalError("This should never be called, as we always first check supportedPrimitives.");
    }
    
    @Override
    public final TypedKey<?> getPrimitiveManager() {
        return primitive;
    }
    
    @Override
    public final Class<?> getKeyClass() {
        // Gives the runtime class of the wrapped object, not its keyClass.
        return primitive.getClass();
    }
    
    public PrimitiveWrapper(TypedKey k) {
        super();
        primitive = k;
    }
}
