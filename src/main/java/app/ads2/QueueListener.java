/*
 * Callbacks for a render result's start, completion and cancellation, and for failure with its
 * cause.
 */
package app.ads2;

public interface QueueListener<E> {
    void onStarted(RenderResult<E, ?> result);
    void onCompleted(RenderResult<E, ?> result);
    void onCancelled(RenderResult<E, ?> result);
    void onFailed(RenderResult<E, ?> result, Throwable throwable);
}
