package app.ads2;

/** Tells the dispatcher's listener, if any, that the audio output ran out of data. */
public final class UnderrunTask implements Runnable {
    public final AudioEventDispatcher dispatcher;

    public UnderrunTask(AudioEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        AudioEventListener listener = this.dispatcher.listener;
        if (listener != null) {
            listener.onUnderrun();
        }
    }
}
