/*
 * Records the byte range of one model in a ByteBufferStream. The constructor notes the start
 * position, seeks past the buffer's limit and notes the new position. The class registers itself
 * with ModelRegistry when it loads, and close does nothing.
 */
package app.ads2;

import java.io.Closeable;
import java.io.IOException;

public final class ModelHolder extends ModelBase implements Closeable {

    static {
        ModelRegistry.register(ModelHolder.class);
    }

    /**
     * Example: at position 10 with a limit of 100, adConfig becomes 10 and the stream seeks to
     * 110. overlayListener then takes whatever position2 reports, so the seek must come before
     * that read.
     */
    public ModelHolder(ByteBufferStream source, Marker3 adContext) throws IOException {
        long limit = source.buffer.limit();
        this.source = source;
        this.adConfig = source.position2();
        // skip over the model's bytes and remember where they end
        source.seek(source.position2() + limit);
        this.overlayListener = source.position2();
        this.adContext = adContext;
    }

    @Override
    public final String toString() {
        String s = this.source.toString();
        int length = String.valueOf(s).length();
        // The extra capacity of 7 covers "model(" and ")".
        return new StringBuilder(length + 7).append("model(").append(s).append(")").toString();
    }

    @Override
    public final void close() throws IOException {
    }
}
