/*
 * Abstract accessors for four runtime collaborators; each subclass decides how it supplies them.
 */
package app.ads2;

public abstract class AdRuntimeSuppliers {
  public abstract Renderer getStorage();
  public abstract AdListenerAdapter2 getSignals();

  public abstract OnceDispatcher getConfig();
  public abstract AdStateBroadcaster getTimeouts();

}
