/*
 * Collects the result of one source of a CompositeDataSource. Once every source has reported, it
 * calls the owner's callback with source 0's result.
 */
package app.ads2;

public final class DispatchTask3 implements AdResponseHandler {
    public final CompositeDataSource owner;
    public final int index;

    @Override
    public final void onResult(RequestMeta requestMeta, Object obj) {
        CompositeDataSource owner = this.owner;
        int i = this.index;
        if (owner.pendingError == null) {
            // This loop runs once, tagging request source 0 with the owner's sequence.
            for (int i2 = 0; i2 <= 0; i2++) {
                requestMeta.setRequestSource(i2, owner.sequence);
            }
            int currentIndex = owner.currentIndex;
            PendingError pendingError;
            // A currentIndex of -1 becomes 1. Any value other than -1 or 1 records a PendingError,
            // after which every later result is ignored.
            if (currentIndex == -1) {
                owner.currentIndex = 1;
                pendingError = null;
            } else if (currentIndex != 1) {
                pendingError = new PendingError();
            } else {
                pendingError = null;
            }
            owner.pendingError = pendingError;
        }
        if (owner.pendingError == null) {
            owner.sourceList.remove(owner.sources[i]);
            if (i == 0) {
                owner.loadControl = requestMeta;
            }
            if (owner.sourceList.isEmpty()) {
                owner.callback.onResult(owner.loadControl, null);
            }
        }
    }

    public DispatchTask3(CompositeDataSource compositeDataSource, int i) {
        this.owner = compositeDataSource;
        this.index = i;
    }
}
