package app.ads2;

/**
 * Callback that forwards a successful result to the host's listeners.
 */
public final class ResultCallback12 implements ResultCallback7 {
  public final TaskRouter host;

  public ResultCallback12(TaskRouter host) {
    this.host = host;
  }

  @Override
  public final void onSuccess(Object result) {
    ConfigPair pair = (ConfigPair) result;
    host.broadcaster.notifyListeners(new ClassAdEvent(pair));
  }

  @Override
  public final void onFailure(Throwable throwable) {

  }
}
