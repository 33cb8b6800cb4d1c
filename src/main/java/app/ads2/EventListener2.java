package app.ads2;

public interface EventListener2 {
    public void onRequest(RequestData data, RequestSelection selection);

    public void onError(EventError error);

    public void onChanged(boolean changed);

    public void onResult(EventResult result);

    public void onStateChanged(boolean active, int state);

    public void onEvent(EventSource source, Object payload);

    public void onClear();
}
