package app.ads2;

import android.os.Handler;

/**
 * Posts the audio renderer's events to its listener on the handler's thread. The listener may be
 * null, and then the posted events do nothing.
 */
public final class AudioEventDispatcher {
    public final Handler handler;
    public final AudioEventListener listener;

    public AudioEventDispatcher(Handler handler, AudioEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
