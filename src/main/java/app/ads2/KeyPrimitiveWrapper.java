/*
 * Generic wrapper that binds a private-key PrimitiveKeyManager and a primitive class through
 * PrimitiveWrapperBase, typed on both the private and the public key message.
 */
package app.ads2;

public final class KeyPrimitiveWrapper<PrimitiveT, KeyProtoT extends SerializableMessage, PublicKeyProtoT extends SerializableMessage> extends PrimitiveWrapperBase<PrimitiveT, KeyProtoT> implements TypedKey<PrimitiveT> {

    public KeyPrimitiveWrapper(PrimitiveKeyManager<KeyProtoT, PublicKeyProtoT> version, KeyManager2<PublicKeyProtoT> manager, Class<PrimitiveT> _class) {
        super(version, _class);
    }
}
