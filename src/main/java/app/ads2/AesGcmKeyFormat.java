/*
 * Validates, parses and turns key-format messages into fresh keys. validateKey accepts a format
 * only when its length is at least 16 and its parameter group passes ParamsValidator. createKey
 * builds a ConfigProto at version 0 holding the format's parameters and newly generated random key
 * bytes of the requested length.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class AesGcmKeyFormat extends KeyFactoryBase {
    public AesGcmKeyFormat(ParamsValidator validator, Class cls) {
        // Only the class is passed to the base factory; the validator argument is not stored here.
        super(cls);
    }

    @Override
    public final void validateKey(SerializableMessage q) throws GeneralSecurityException {
        ProtoMessage11 params;
        ProtoMessageB keyFormat = (ProtoMessageB) q;
        // The key length must be 16 or more: a length of 16 goes on to the parameter check, while
        // 15 throws "key too short".
        if (keyFormat.len >= 16) {
            ProtoMessage11 group = keyFormat.group;
            // An unset group is treated as the default parameter instance, so a format with no
            // group is still checked against ProtoMessage11.defaultInstance.
            if (group == null) {
                params = ProtoMessage11.defaultInstance;
            } else {
                params = group;
            }
            ParamsValidator.validateParams(params);
            return;
        }
        throw new GeneralSecurityException("key too short");
    }

    @Override
    public final SerializableMessage parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
        return (ProtoMessageB) ProtoMessage6.parseFromStream(ProtoMessageB.DEFAULT_INSTANCE, byteString, registry);
    }

    @Override
    public final Object createKey(SerializableMessage q) throws GeneralSecurityException {
        ProtoMessageB keyFormat = (ProtoMessageB) q;
        MessageBuilderBase builder = (AdRequestBuilderProto) ConfigProto.DEFAULT_INSTANCE.newBuilder();
        // Each write first checks whether the builder has already been built and, if so, makes it
        // mutable again, so a built message is never changed in place; the same guard repeats
        // before every field write below.
        if (builder.isBuilt) {
            builder.ensureMutable();
            builder.isBuilt = false;
        }
        ((ConfigProto) builder.instance).version = 0;
        ProtoMessage11 params = keyFormat.group;
        if (params == null) {
            params = ProtoMessage11.defaultInstance;
        }
        if (builder.isBuilt) {
            builder.ensureMutable();
            builder.isBuilt = false;
        }
        ConfigProto instance = (ConfigProto) builder.instance;
        // The getClass call throws NullPointerException on a null value before it is stored,
        // although the fallback above already replaces null.
        params.getClass();
        instance.config = params;
        // The key material is exactly keyFormat.len random bytes, so a length of 32 yields a
        // 32-byte key, wrapped in a ByteString copy.
        byte[] threadLocalRandom = RandomBytes.randomBytes(keyFormat.len);
        ByteString keyValue = ByteString.copyFrom(threadLocalRandom, 0, threadLocalRandom.length);
        if (builder.isBuilt) {
            builder.ensureMutable();
            builder.isBuilt = false;
        }
        ((ConfigProto) builder.instance).unknownFields4 = keyValue;
        return (ConfigProto) builder.build();
    }
}
