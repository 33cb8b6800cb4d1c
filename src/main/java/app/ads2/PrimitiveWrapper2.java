/*
 * Adapts a PrimitiveKeyManager and a KeyManager2 to the PrimitiveSet interface. Every primitive
 * request builds a fresh KeyPrimitiveWrapper over both objects. Supported primitives come from the
 * primitive key manager, while the two class getters return the runtime classes of the two held
 * objects.
 */
package app.ads2;

import java.security.GeneralSecurityException;
import java.util.Set;

/* Primitive wrapper
 */
public final class PrimitiveWrapper2 implements PrimitiveSet {
    
    @Override // from interface
    public final Class<?> getPrimitiveClass() {
        // Returns the runtime class of the KeyManager2, not a primitive type.
        return keyManager.getClass();
    }
    
    @Override // from interface
    public final Set<Class<?>> getPrimitiveClasses() {
        return primitiveSet.getSupportedPrimitives();
    }

    @Override // from interface
    public final <Q> TypedKey<Q> getPrimitive(Class<Q> cls) throws GeneralSecurityException {
        try {
            // Any IllegalArgumentException from building the wrapper, such as for an unsupported
            // class, becomes a GeneralSecurityException.
            return new KeyPrimitiveWrapper<>(primitiveSet, keyManager, cls);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("Primitive type not supported", e);
        }
    }

    @Override // from interface
    public final TypedKey<?> getPrimitiveManager() {
        PrimitiveKeyManager primitiveSet = this.primitiveSet;
        // Uses the key manager's own primitiveClass as the requested type, so no exception
        // conversion is applied here.
        return new KeyPrimitiveWrapper<>(primitiveSet, keyManager, primitiveSet.primitiveClass);
    }

    @Override // from interface
    public final Class<?> getKeyClass() {
        // Returns the runtime class of the PrimitiveKeyManager.
        return primitiveSet.getClass();
    }

    public PrimitiveWrapper2(final PrimitiveKeyManager primitiveSet, final KeyManager2 keyManager) {
        this.primitiveSet = primitiveSet;
        this.keyManager = keyManager;
    }    

    public final PrimitiveKeyManager primitiveSet;
    public final KeyManager2 keyManager;
}
