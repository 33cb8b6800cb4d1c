/*
 * Adapts ThreadUtils' batch callback by passing each received list, unchanged, to the listener
 * given at construction.
 */
package app.ads2;

import java.util.List;

/**
 * Forwards received batches to a {@link BatchListener}.
 */
public final class ResultForwarder extends ThreadUtils {
    public final BatchListener listener;

    public ResultForwarder(BatchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemsReceived(List<ParcelableMetadata> batch) {
        listener.notifyBatch(batch);
    }
}
