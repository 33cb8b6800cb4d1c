package app.ads2;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Base of a key type's manager: its key class, the factories that make each primitive it supports
 * from a key, and the key type's parsing and checks that each manager writes.
 */
public abstract class KeyManager2<KeyProtoT extends SerializableMessage> {
    public final Class<KeyProtoT> keyClass;
    public final Class<?> primitiveClass;
    private final Map<Class<?>, PrimitiveFactory3<?, KeyProtoT>> factories;

    @SafeVarargs
    public KeyManager2(Class<KeyProtoT> keyClass, PrimitiveFactory3<?, KeyProtoT>... primitiveFactories) {
        this.keyClass = keyClass;
        HashMap<Class<?>, PrimitiveFactory3<?, KeyProtoT>> map = new HashMap<>();
        for (PrimitiveFactory3<?, KeyProtoT> factory : primitiveFactories) {
            if (map.containsKey(factory.primitiveClass)) {
                throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive "
                        + factory.primitiveClass.getCanonicalName());
            }
            map.put(factory.primitiveClass, factory);
        }
        this.primitiveClass = primitiveFactories.length > 0 ? primitiveFactories[0].primitiveClass : Void.class;
        this.factories = Collections.unmodifiableMap(map);
    }

    public abstract String getKeyType();

    public abstract KeyLocation keyMaterialType();

    public abstract SerializableMessage parseKey(ByteString byteString) throws InvalidProtocolBufferException;

    public abstract void validateKey(SerializableMessage key) throws GeneralSecurityException;

    /** The factory that makes new keys of this type; a type that makes none keeps this. */
    public KeyFactoryBase<?, KeyProtoT> createKeyFactory() {
        throw new UnsupportedOperationException("Creating keys is not supported.");
    }

    public final <P> P getPrimitive(KeyProtoT key, Class<P> primitive) throws GeneralSecurityException {
        PrimitiveFactory3<?, KeyProtoT> factory = factories.get(primitive);
        if (factory == null) {
            throw new IllegalArgumentException("Requested primitive class " + primitive.getCanonicalName() + " not supported.");
        }
        return primitive.cast(factory.createPrimitive(key));
    }

    public final Set<Class<?>> getPrimitives() {
        return factories.keySet();
    }

    public final Set<Class<?>> getSupportedPrimitives() {
        return factories.keySet();
    }
}
