package app.ads2;

import app.video.VideoControllerHolder;

public final class NoOpConsumer2 implements ListenerOperation {
    public static final ListenerOperation INSTANCE = new NoOpConsumer2();

    @Override
    public final void accept(Object o) {
        // The argument must cast to VideoControllerHolder.Listener. A null one throws
        // NullPointerException; otherwise nothing happens.
        if ((VideoControllerHolder.Listener) o == null) {
            throw null;
        }
    }
}
