/*
 * Supplies ByteCipher primitives by wrapping the given ListenerRegistry2 in a CompositeCipher, and
 * reports ByteCipher as both the input and the output primitive class.
 */
package app.ads2;

import java.security.GeneralSecurityException;

/** Creates a new {@code CompositeCipher} as {@code ByteCipher}. */
public final class KmsAeadKeyManagerFactory implements PrimitiveFactory {
    @Override
    public Class<ByteCipher> getPrimitiveClass() {
        return ByteCipher.class;
    }

    @Override
    public Object getPrimitive(ListenerRegistry2 kmsAeadKeyFormat)
            throws GeneralSecurityException {
        // Each call builds a new CompositeCipher; nothing is cached.
        return new CompositeCipher(kmsAeadKeyFormat);
    }

    @Override
    public Class<ByteCipher> getInputPrimitiveClass() {
        return ByteCipher.class;
    }
}
