package app.ads2;

import java.security.GeneralSecurityException;

/**
 * Makes new keys of one key type from a key format: parses the format's bytes, checks the format,
 * then creates the key it describes.
 */
public abstract class KeyFactoryBase<KeyFormatT extends SerializableMessage, KeyT> {
    public final Class<KeyFormatT> keyFormatClass;

    public KeyFactoryBase(Class<KeyFormatT> keyFormatClass) {
        this.keyFormatClass = keyFormatClass;
    }

    /** Throws when the format asks for a key this type cannot make. */
    public abstract void validateKey(KeyFormatT keyFormat) throws GeneralSecurityException;

    public abstract KeyT createKey(KeyFormatT keyFormat) throws GeneralSecurityException;

    public abstract KeyFormatT parseKey(ByteString bytes) throws InvalidProtocolBufferException;
}
