package app.ads2;

public final class ErrorReporter3 implements Transformer {
  public final ContextHolder context;

  public ErrorReporter3(ContextHolder context) {
    this.context = context;
  }

  @Override
  public final Object apply(Object error) {
    ContextHolder context = this.context;
    AdsRuntime runtime = context.runtime;
    Logger3.getLogger(runtime.appContext, runtime.adConfig).log((Exception) error, "AttestationTokenSignal");
    return null;
  }
}
