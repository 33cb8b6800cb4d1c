/*
 * Applies state changes to one shared EventState on the looper's thread and tells every registered
 * EventListener2 about them. Each message kind is chosen by msg.what, 0 to 8, with its payload in
 * arg1 or obj. Messages 3 and 6 only take effect while pendingCount is zero, so the decrements
 * sent as message 0 decide whether they are heard. Message 4 counts remaining down and acts when
 * it reaches zero, while message 5 acts only if it is already zero. Any other what value throws
 * IllegalStateException.
 */
package app.ads2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class AdEventHandler extends Handler {

    /**
     * Every case reads or writes this one object, always on the handler's looper thread.
     */
    public final EventState state;

    /**
     * The looper chosen here decides which thread handleMessage runs on.
     */
    public AdEventHandler(EventState state, Looper looper) {
        super(looper);
        this.state = state;
    }

    // Applies the state change carried by the message and notifies the listeners.
    @Override
    public final void handleMessage(Message msg) {
        EventState eventState = state;
        if (eventState == null) {
            throw null;
        }
        switch (msg.what) {
            case 0:
                eventState.pendingCount--;
                break;
            case 1:
                // The progress is stored before the listeners are called, so state and listeners
                // agree on the value.
                eventState.progress = msg.arg1;
                for (EventListener2 listener : eventState.listeners) {
                    listener.onStateChanged(eventState.source, eventState.progress);
                }
                break;
            case 2:
                // Any nonzero arg1 counts as true; for example, arg1 = 2 gives flag = true.
                eventState.flag = (msg.arg1 != 0);
                for (EventListener2 listener : eventState.listeners) {
                    listener.onChanged(eventState.flag);
                }
                break;
            case 3:
                // While decrements are pending, the request is dropped rather than queued. With
                // pendingCount 1, a message 3 changes nothing.
                if (eventState.pendingCount == 0) {
                    RequestEvent event = (RequestEvent) msg.obj;
                    eventState.started = true;
                    eventState.requestInfo = event.requestInfo;
                    eventState.requestParams = event.requestParams;

                    SparseStateHolder holder = eventState.holder;
                    Object trackInfo = event.trackInfo;
                    if (holder == null) {
                        throw null;
                    }
                    SelectionInfo selectionInfo = (SelectionInfo) trackInfo;
                    for (EventListener2 listener : eventState.listeners) {
                        listener.onRequest(eventState.requestInfo, eventState.requestParams);
                    }
                }
                break;
            case 4:
                // The count drops first. With remaining 2, the first message 4 leaves 1 and does
                // nothing. The second reaches 0, stores the options and calls onClear only if arg1
                // is nonzero.
                if (--eventState.remaining == 0) {
                    eventState.response = (ResponseOptions) msg.obj;
                    if (msg.arg1 != 0) {
                        for (EventListener2 listener : eventState.listeners) {
                            listener.onClear();
                        }
                    }
                }
                break;
            case 5:
                // Unlike case 4, this does not decrement; it acts only if remaining is already
                // zero.
                if (eventState.remaining == 0) {
                    eventState.response = (ResponseOptions) msg.obj;
                    for (EventListener2 listener : eventState.listeners) {
                        listener.onClear();
                    }
                }
                break;
            case 6:
                RequestEnvelope envelope = (RequestEnvelope) msg.obj;
                // The subtraction comes before the pendingCount check, so it applies even when the
                // rest of the envelope is ignored.
                eventState.remaining -= envelope.flags;
                if (eventState.pendingCount == 0) {
                    eventState.eventType = envelope.request;
                    eventState.eventData = envelope.payload;
                    eventState.response = envelope.options;
                    for (EventListener2 listener : eventState.listeners) {
                        listener.onEvent(eventState.eventType, eventState.eventData);
                    }
                }
                break;
            case 7:
                PlaybackParameters parameters = (PlaybackParameters) msg.obj;
                // Listeners hear only about parameters that differ by equals. The stored value
                // must not be null, or this call throws NullPointerException.
                if (!eventState.playbackParameters.equals(parameters)) {
                    eventState.playbackParameters = parameters;
                    for (EventListener2 listener : eventState.listeners) {
                        listener.onResult(parameters);
                    }
                }
                break;
            case 8:
                // Errors are passed on to the listeners without changing any state.
                WrappingException error = (WrappingException) msg.obj;
                for (EventListener2 listener : eventState.listeners) {
                    listener.onError(error);
                }
                break;
            default:
                // An unknown message kind fails loudly instead of being silently skipped.
                throw new IllegalStateException();
        }
    }
}
