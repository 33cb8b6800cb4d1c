package app.ads2;

/**
 * The load state of one JS engine session, counting who holds it: once marked destroyable and
 * released by its last holder, the session is torn down.
 */
public final class JsEngineState extends EngineStateBase {
    private final Runnable teardown;
    private int references;
    private boolean destroyable;
    private boolean destroyed;

    public JsEngineState(Runnable teardown) {
        this.teardown = teardown;
    }

    /** Takes a reference for one use; the use ends with release(). */
    public final void retain() {
        synchronized (this.lock) {
            this.references++;
        }
    }

    public final void release() {
        synchronized (this.lock) {
            if (this.references > 0) {
                this.references--;
            }
            destroyIfUnused();
        }
    }

    public final void markDestroyable() {
        synchronized (this.lock) {
            this.destroyable = true;
            destroyIfUnused();
        }
    }

    private void destroyIfUnused() {
        if (this.destroyable && this.references == 0 && !this.destroyed) {
            this.destroyed = true;
            ThreadPools.SERIAL.execute(this.teardown);
        }
    }
}
