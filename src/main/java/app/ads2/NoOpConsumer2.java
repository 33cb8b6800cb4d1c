package app.ads2;

import app.ads.VideoController;

public final class NoOpConsumer2 implements ListenerOperation {
    public static final ListenerOperation INSTANCE = new NoOpConsumer2();

    @Override
    public final void accept(Object o) {
        // The argument must cast to VideoController.VideoLifecycleCallbacks. A null one throws
        // NullPointerException; otherwise nothing happens.
        if ((VideoController.VideoLifecycleCallbacks) o == null) {
            throw null;
        }
    }
}
