package app.ads2;

import ads.overlay.OverlayCallbacks;

/** Passes an overlay's progress on to the overlay listener it is given. */
public final class ProgressForwarder implements ThrowingConsumer {
    public final int progress;

    public ProgressForwarder(int progress) {
        this.progress = progress;
    }

    @Override
    public final void accept(Object listener) {
        ((OverlayCallbacks) listener).onProgress(this.progress);
    }
}
