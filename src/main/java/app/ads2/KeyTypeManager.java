package app.ads2;

import java.security.GeneralSecurityException;

/**
 * Supplies a primitive factory and a key factory for the primitive type {@code P}.
 *
 * @param <P> the primitive type
 */
@Deprecated
public interface KeyTypeManager<P> {

  PrimitiveFactory<?, P> getPrimitiveManager() throws GeneralSecurityException;

  TypedKey<P> getKeyFactory() throws GeneralSecurityException;
}
