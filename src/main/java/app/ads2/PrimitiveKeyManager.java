package app.ads2;

/**
 * Key manager base for a key type that has a matching public key type.
 */
public abstract class PrimitiveKeyManager<KeyProtoT extends SerializableMessage, PublicKeyProtoT extends SerializableMessage>
        extends KeyManager2<KeyProtoT> {
    @SafeVarargs
    public PrimitiveKeyManager(Class kClass, PrimitiveFactory3... pFactories) {
        super(kClass, pFactories);
    }
}
