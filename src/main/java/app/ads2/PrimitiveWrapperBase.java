package app.ads2;

/**
 * A key manager's maker of one primitive class: the key type's manager and the primitive class
 * asked of it (keyClass). The manager must support that class (Void means none is asked).
 */
public class PrimitiveWrapperBase<P, KeyProtoT extends SerializableMessage> implements TypedKey<P> {
    public final KeyManager2<KeyProtoT> keyManager;
    public final Class<P> keyClass;

    public PrimitiveWrapperBase(KeyManager2<KeyProtoT> keyManager, Class<P> keyClass) {
        if (!keyManager.getSupportedPrimitives().contains(keyClass) && !Void.class.equals(keyClass)) {
            throw new IllegalArgumentException(
                    "Key manager " + keyManager + " does not support primitive class " + keyClass.getName());
        }
        this.keyManager = keyManager;
        this.keyClass = keyClass;
    }
}
