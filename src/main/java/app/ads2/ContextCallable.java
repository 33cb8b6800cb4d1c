package app.ads2;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ContextCallable implements Callable {
    public final GestureDetectorHolder source;
    public final Context context;

    /**
     * Creates the object on whichever thread runs this callable, using the holder's
     * detector as read at call time.
     */
    @Override
    public final Object call() {
        return source.detector.getSignal(this.context);
    }

    public ContextCallable(GestureDetectorHolder gestureDetectorHolder, Context context) {
        this.source = gestureDetectorHolder;
        this.context = context;
    }
}
