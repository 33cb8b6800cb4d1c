package app.ads2;

import app.parse.FunctionArgs;

import java.security.GeneralSecurityException;

/** Implementation of {@link Transformer2} that uses the primitive of the first entry. */
public final class WrappedCipher implements Transformer2 {
  public final ListenerRegistry2<Transformer2> primitiveSet;

  public WrappedCipher(ListenerRegistry2 primitiveSet) {
    this.primitiveSet = primitiveSet;
  }

  // The output is the entry's prefix followed by the primitive's result.
  @Override
  public final byte[] transform(final byte[] plaintext, final byte[] associatedData)
      throws GeneralSecurityException {
    return FunctionArgs.concat(
        primitiveSet.firstListener.getSerializedKey(),
        ((Transformer2) primitiveSet.firstListener.value)
            .transform(plaintext, associatedData));
  }
}
