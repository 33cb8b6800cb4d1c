/*
 * Acts as a primitive factory whose input and output primitive classes are both Transformer2,
 * wrapping each ListenerRegistry2 it is given in a WrappedCipher.
 */
package app.ads2;

import java.security.GeneralSecurityException;
import java.util.logging.Logger;

/**
 * Wraps a {@link ListenerRegistry2} into a {@link WrappedCipher}.
 */
public final class KeyManagerProvider implements PrimitiveFactory {
  private static final Logger logger =
      Logger.getLogger(KeyManagerProvider.class.getName());

    @Override
    public final Object getPrimitive(ListenerRegistry2 listenerRegistry2) throws GeneralSecurityException {
      // A new WrappedCipher is made on every call; nothing is cached here.
      return new WrappedCipher(listenerRegistry2);
    }

  @Override
  public final Class<Transformer2> getPrimitiveClass() {
    return Transformer2.class;
  }

  @Override
  public final Class<Transformer2> getInputPrimitiveClass() {
    return Transformer2.class;
  }
}
