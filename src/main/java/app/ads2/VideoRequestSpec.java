package app.ads2;

import android.os.Handler;
import android.view.Surface;

/**
 * Stands in for the player engine's video renderer: it keeps the output surface the player sends
 * it (message 1) but decodes no video.
 */
public final class VideoRequestSpec extends RequestSpec {
    public final DefaultHolder codecSelector;
    /** Keys for protected content; none is supported, so callers pass null. */
    public final Object drmSessionManager;
    public final boolean playClearSamplesWithoutKeys;
    public final Handler eventHandler;
    public final MetadataListener eventListener;
    public Surface surface;

    public VideoRequestSpec(DefaultHolder codecSelector, Object drmSessionManager, boolean playClearSamplesWithoutKeys, Handler eventHandler, MetadataListener eventListener) {
        super(2);
        this.codecSelector = codecSelector;
        this.drmSessionManager = drmSessionManager;
        this.playClearSamplesWithoutKeys = playClearSamplesWithoutKeys;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public final void writeField(int messageType, Object message) {
        if (messageType == 1) {
            this.surface = (Surface) message;
        }
    }
}
