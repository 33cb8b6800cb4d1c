package app.ads2;

import android.os.Handler;

/** The handler and the hide/show runnables that {@link HandlerPoster} posts; null until set. */
public final class PosterState {
    public static Handler handler;
    public static Runnable hideRunnable;
    public static Runnable showRunnable;

    private PosterState() {
    }
}
