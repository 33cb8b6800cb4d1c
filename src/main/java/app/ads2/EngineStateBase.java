/*
 * Keeps a one-shot settle state under a single lock. then() runs a listener pair at once if the
 * state has settled, or queues it if not. reject() or Result.register() moves the state out of
 * pending only once, runs the matching queued listeners and clears both lists. Listeners run while
 * the lock is held, so a listener that blocks holds up every other caller.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.List;

/**
 * A value that is pending (0), then resolved (1) or rejected (-1) once: listeners added with
 * then() are told when it settles, or at once if it already has. Settling twice keeps the first.
 */
public class EngineStateBase {
    public final Object lock = new Object();
    public final Result result = new Result();
    /**
     * Listeners are added in pairs, so the two lists keep the same length until both are cleared.
     */
    private final List<Consumer2> resolvedListeners = new ArrayList<>();
    private final List<ErrorHandler2> rejectedListeners = new ArrayList<>();
    private int state;
    private Object value;

    public final int getState() {
        synchronized (this.lock) {
            return this.state;
        }
    }

    public final void then(Consumer2 onResolved, ErrorHandler2 onRejected) {
        synchronized (this.lock) {
            if (this.state == 1) {
                onResolved.accept(this.value);
            } else if (this.state == -1) {
                onRejected.onFailure();
            } else {
                this.resolvedListeners.add(onResolved);
                this.rejectedListeners.add(onRejected);
            }
        }
    }

    public final void reject() {
        synchronized (this.lock) {
            // Every call after the first settle returns here, so the first outcome stands.
            if (this.state != 0) {
                return;
            }
            this.state = -1;
            for (ErrorHandler2 listener : this.rejectedListeners) {
                listener.onFailure();
            }
            // Both lists are cleared so that queued listeners cannot run a second time and are not
            // held after settling.
            this.resolvedListeners.clear();
            this.rejectedListeners.clear();
        }
    }

    /** Resolves the state with its value. */
    public final class Result {
        public final void register(Object resolved) {
            synchronized (lock) {
                if (state != 0) {
                    return;
                }
                // The value is stored before the state becomes 1, so a then() call that sees state
                // 1 also reads the value.
                value = resolved;
                state = 1;
                for (Consumer2 listener : resolvedListeners) {
                    listener.accept(resolved);
                }
                resolvedListeners.clear();
                rejectedListeners.clear();
            }
        }
    }
}
