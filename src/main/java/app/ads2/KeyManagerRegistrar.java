/*
 * Factory that wraps the given key data in a new DefaultRegistrar on each call and reports
 * TagInterface as both its primitive class and its input primitive class, so no conversion between
 * two types is implied.
 */
package app.ads2;

import java.security.GeneralSecurityException;
import java.util.logging.Logger;

public final class KeyManagerRegistrar implements PrimitiveFactory {
    static {
        Logger.getLogger(KeyManagerRegistrar.class.getName());
    }

    @Override
    public Object getPrimitive(ListenerRegistry2 keyData) throws GeneralSecurityException {
        return new DefaultRegistrar(keyData);
    }

    @Override
    public Class<TagInterface> getPrimitiveClass() {
        return TagInterface.class;
    }

    @Override
    public Class<TagInterface> getInputPrimitiveClass() {
        return TagInterface.class;
    }
}
