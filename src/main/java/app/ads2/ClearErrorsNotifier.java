package app.ads2;

public final class ClearErrorsNotifier implements ListenerCallback {
  public static final ListenerCallback INSTANCE = new ClearErrorsNotifier();

  @Override
  public final void accept(Object obj) {
    ((ResultEvent) obj).listener.setError(null);
  }
}
