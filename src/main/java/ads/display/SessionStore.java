package ads.display;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * The looper of one background thread that the ads client's service connections run on; the
 * thread is started on the first create and then shared.
 */
public final class SessionStore {
    private final Object lock = new Object();
    private HandlerThread thread;

    public final Looper create() {
        synchronized (this.lock) {
            if (this.thread == null) {
                this.thread = new HandlerThread("LooperProvider");
                this.thread.start();
            }
            return this.thread.getLooper();
        }
    }
}
