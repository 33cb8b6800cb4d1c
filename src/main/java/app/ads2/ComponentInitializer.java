/*
 * Defers an asynchronous load. The constructor captures a helper and three arguments, and execute
 * later hands those same arguments to the helper's reporter, letting any ApiException reach the
 * caller.
 */
package app.ads2;

public final class ComponentInitializer implements ThrowingRunnable {
  public final ErrorMessageHelper object;

  public final ConfigPair arg$config;

  public final AdResponse arg$clientVersion;

  public final AdapterListenerPair arg$removableContainer;

  @Override
  public void execute() throws ApiException {
    object.reporter.loadAsync(arg$config, arg$clientVersion, arg$removableContainer);
  }

  public ComponentInitializer(ErrorMessageHelper helper,  ConfigPair config,  AdResponse clientVersion,  AdapterListenerPair removableContainer) {
    this.object = helper;
    this.arg$config = config;
    this.arg$clientVersion = clientVersion;
    this.arg$removableContainer = removableContainer;
  }
}
