package app.ads2;

/** One use of a loaded JS engine: its engine session once ready, and its reference on the engine. */
public final class JsEngineFactory {
    public final JsEngineState engineRef;
    public final SettableFutureImpl<EngineSession> result = new SettableFutureImpl<>();
    private boolean released;

    public JsEngineFactory(JsEngineState engineRef) {
        this.engineRef = engineRef;
    }

    /** Ends this use; later calls do nothing. */
    public final void release() {
        synchronized (this) {
            if (this.released) {
                return;
            }
            this.released = true;
        }
        this.engineRef.release();
    }

    /** Gives up a use whose engine could not be had. */
    public final void reset() {
        release();
    }
}
