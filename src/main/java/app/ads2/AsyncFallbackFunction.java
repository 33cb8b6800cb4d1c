package app.ads2;

/**
 * Fallback function that ignores the failure and requests a new future from the owner's
 * provider.
 */
public final class AsyncFallbackFunction implements AsyncFunction {
  public final WorkerConfig owner;
  public final ParcelableAdInfo request;
  public final int mode;

  public AsyncFallbackFunction(WorkerConfig owner, ParcelableAdInfo request, int mode) {
    this.owner = owner;

    this.request = request;

    this.mode = mode;
  }

  @Override
  public final ExecutingFuture apply(Object throwable) {
    return owner.provider.get().handleRequest(request, mode);
  }
}
