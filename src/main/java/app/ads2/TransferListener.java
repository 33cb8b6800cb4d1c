package app.ads2;

/**
 * Told by a data source when it opens a transfer and as bytes of it arrive.
 */
public interface TransferListener<S> {
    void onTransferStart(S source, DataSpec dataSpec);

    void onBytesTransferred(S source, int bytes);
}
