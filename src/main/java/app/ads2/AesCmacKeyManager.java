/*
 * Key factory for AesCmacKeyProto requests: it checks that a request has valid parameters and a
 * 32-byte size, creates AesCmacKeyMessage keys filled with fresh random bytes, and parses
 * serialized requests.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class AesCmacKeyManager extends KeyFactoryBase {
    public AesCmacKeyManager(Class cls) {
        super(cls);
    }

    @Override
    public final void validateKey(SerializableMessage q) throws GeneralSecurityException {
        AesCmacKeyProto dy = (AesCmacKeyProto) q;
        AesGcmSivKeyProto params = dy.params;
        // A missing params field is validated as the default parameters rather than rejected.
        ParamsValidator.validate(params == null ? AesGcmSivKeyProto.DEFAULT_INSTANCE : params);
        if (dy.keySize != 32) {
            throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
        }
    }

    @Override
    public final Object createKey(SerializableMessage q) throws GeneralSecurityException {
        AesCmacKeyProto dy = (AesCmacKeyProto) q;
        // Every setter below first checks isBuilt and calls ensureMutable, so a builder whose
        // instance was already built is copied before it changes.
        MessageBuilderBase j = (AesCmacKeyBuilder) AesCmacKeyMessage.DEFAULT_INSTANCE.newBuilder();
        if (j.isBuilt) {
            j.ensureMutable();
            j.isBuilt = false;
        }
        ((AesCmacKeyMessage) j.instance).version = 0;
        // The key is as long as the requested size, which validateKey requires to be 32.
        byte[] bs = RandomBytes.randomBytes(dy.keySize);
        ByteString m = ByteString.copyFrom(bs, 0, bs.length);
        if (j.isBuilt) {
            j.ensureMutable();
            j.isBuilt = false;
        }
        ((AesCmacKeyMessage) j.instance).keyValue = m;
        AesGcmSivKeyProto params = dy.params;
        if (params == null) {
            params = AesGcmSivKeyProto.DEFAULT_INSTANCE;
        }
        if (j.isBuilt) {
            j.ensureMutable();
            j.isBuilt = false;
        }
        AesCmacKeyMessage instance2 = (AesCmacKeyMessage) j.instance;
        params.getClass();
        instance2.params = params;
        return (AesCmacKeyMessage) j.build();
    }

    @Override
    public final SerializableMessage parseKey(ByteString m) throws InvalidProtocolBufferException {
        // With an empty extension registry only the message's own fields are recognised while
        // parsing.
        ExtensionRegistry y = ExtensionRegistry.getEmptyRegistry();
        return (AesCmacKeyProto) ProtoMessage6.parseFromStream(AesCmacKeyProto.DEFAULT_INSTANCE, m, y);
    }
}
