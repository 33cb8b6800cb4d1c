package app.ads2;

import java.util.List;

/** Told of each batch of adapter statuses a ResultForwarder receives. */
public interface BatchListener {
    void notifyBatch(List<ParcelableMetadata> batch);
}
