/*
 * Listener operation that passes a fixed int, captured at construction, to onProgress of each
 * overlay callback object it is applied to.
 */
package app.ads2;

import ads.overlay.OverlayCallbacks;

public final class IntCallbackForwarder implements ListenerOperation {
    public final int value;
    
    public IntCallbackForwarder(int value) {
        this.value = value;
    }
    
    @Override
    public final void accept(Object o) {
        int value = this.value;
        ((OverlayCallbacks)o).onProgress(value);
    }
}
