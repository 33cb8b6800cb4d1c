package app.ads2;

import android.os.ParcelFileDescriptor;

/** The local side of IHttpAssetsCacheCallback: hands the cached file the service sends to its listener. */
public final class HttpAssetsCacheCallback extends HttpAssetsCacheCallbackStub {
    public final FileListener listener;

    public HttpAssetsCacheCallback(FileListener listener) {
        this.listener = listener;
    }

    public interface FileListener {
        void onFileReceived(ParcelFileDescriptor fileDescriptor);
    }
}
