/*
 * Exposes a KeyManager2 through the PrimitiveSet interface. The set of primitive classes comes
 * straight from the manager. Each typed request wraps the manager in a new PrimitiveWrapperBase,
 * either for the class that was asked for or for the manager's keyClass.
 */
package app.ads2;

import java.security.GeneralSecurityException;
import java.util.Set;

public final class PrimitiveFactory2 implements PrimitiveSet {

  public final KeyManager2 primitiveSet;

  @Override
  public final Set<Class<?>> getPrimitiveClasses() {
    return this.primitiveSet.getPrimitives();
  }

  @Override
  public final <Q> TypedKey<Q> getPrimitive(Class<Q> cls) throws GeneralSecurityException {
    try {
      return new PrimitiveWrapperBase<>(this.primitiveSet, cls);
    } catch (IllegalArgumentException e) {
      throw new GeneralSecurityException("Primitive type not supported", e);
    }
  }

  @Override
  public final TypedKey<?> getPrimitiveManager() {
    return new PrimitiveWrapperBase<>(this.primitiveSet, this.primitiveSet.keyClass);
  }

  public PrimitiveFactory2(KeyManager2 primitiveSet) {
    this.primitiveSet = primitiveSet;
  }

  @Override
  public final Class<?> getPrimitiveClass() {
    return null;
  }

  @Override
  public final Class<?> getKeyClass() {
    // Returns the runtime class of the manager object itself, not its keyClass field.
    return this.primitiveSet.getClass();
  }
}
