package app.ads2;

/** Tells the dispatcher's listener, if any, that the audio session id changed. */
public final class AudioSessionIdTask implements Runnable {
    public final AudioEventDispatcher dispatcher;

    public AudioSessionIdTask(AudioEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        AudioEventListener listener = this.dispatcher.listener;
        if (listener != null) {
            listener.onAudioSessionId();
        }
    }
}
