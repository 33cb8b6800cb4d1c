/*
 * Abstract base keeping a primitive's Class and declaring createPrimitive, which subclasses
 * implement to turn a key into that primitive or throw GeneralSecurityException.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public abstract class PrimitiveFactory3<PrimitiveT, KeyT> {
    public final Class<PrimitiveT> primitiveClass;

    public PrimitiveFactory3(Class<PrimitiveT> primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    public abstract PrimitiveT createPrimitive(KeyT key) throws GeneralSecurityException;
}
