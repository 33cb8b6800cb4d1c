/*
 * Callback contract with seven notification methods, covering requests, errors, state changes,
 * results and clearing. It holds no state of its own.
 */
package app.ads2;

public interface EventListener2 {
    public void onRequest(TrackGroupSet state, RequestData data);

    public void onError(WrappingException error);

    public void onChanged(boolean changed);

    public void onResult(PlaybackParameters result);

    public void onStateChanged(boolean active, int state);

    public void onEvent(RequestMeta source, Object payload);

    public void onClear();
}
