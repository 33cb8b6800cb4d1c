package app.ads2;

import java.security.GeneralSecurityException;

public final class KeyParserFactory extends PrimitiveFactory3 {
    public KeyParserFactory(Class cls) {
        super(cls);
    }

    @Override
    public final Object createPrimitive(Object obj) throws GeneralSecurityException {
        KeyFormat format = (KeyFormat) obj;
        return new AesCipherKey(format.params.toByteArray());
    }
}
