/*
 * Creates a primitive by reading the config text from a ConfigProto2 and asking KeyManagerRegistry
 * for the manager registered under it.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class ProtoKeyManager2 extends PrimitiveFactory3 {
    public ProtoKeyManager2(Class primitive) {
        super(primitive);
    }

    @Override
    public Object createPrimitive(Object block)
            throws GeneralSecurityException {
        ProtoStringMessage config = ((ConfigProto2) block).config;
        // A null config falls back to the default message instead of throwing.
        ProtoStringMessage keyFormatProto = ((config == null)
                ? ProtoStringMessage.defaultInstance : config);
        return KeyManagerRegistry.getManager(keyFormatProto.text_).getPrimitive();
    }
}
