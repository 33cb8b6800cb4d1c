package app.ads2;

import android.content.Context;
import android.os.Handler;

/**
 * Stands in for the player engine's audio renderer: it keeps the volume the player sends it
 * (message 2) but decodes no audio.
 */
public final class AudioRequestSpec extends RequestSpec {
    public final Context context;
    public final DefaultHolder codecSelector;
    public final Handler eventHandler;
    public final MetadataListener eventListener;
    public float volume = 1.0f;

    public AudioRequestSpec(Context context, DefaultHolder codecSelector, Handler eventHandler, MetadataListener eventListener) {
        super(1);
        this.context = context;
        this.codecSelector = codecSelector;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public final void writeField(int messageType, Object message) {
        if (messageType == 2) {
            this.volume = (Float) message;
        }
    }
}
