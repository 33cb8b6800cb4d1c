/*
 * A transformer that logs the incoming exception under the tag AttestationTokenSignal, using the
 * logger for the runtime's app context and ad config, and maps it to null.
 */
package app.ads2;

public final class ErrorReporter3 implements Transformer {
  public final BundleSignalProvider context;

  public ErrorReporter3(BundleSignalProvider context) {
    this.context = context;
  }

  @Override
  public final Object apply(Object error) {
    BundleSignalProvider context = this.context;
    AdsRuntime runtime = context.runtime;
    // The cast needs an Exception input; any other type throws ClassCastException.
    Logger3.getLogger(runtime.appContext, runtime.adConfig).log((Exception) error, "AttestationTokenSignal");
    return null;
  }
}
