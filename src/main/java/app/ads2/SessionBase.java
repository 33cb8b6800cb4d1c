/*
 * Extends AdRuntimeSuppliers with an abstract factory for Session instances.
 */
package app.ads2;

public abstract class SessionBase extends AdRuntimeSuppliers {
  public abstract Session createSession();
}
