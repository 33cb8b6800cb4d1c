/*
 * Callback that stores the sink as device info on the builder's message; a builder already marked
 * built first gets ensureMutable and has isBuilt cleared before the write.
 */
package app.ads2;

public final class BufferFlusher implements ResultCallback9<ConfigMessage2Builder> {
    public final AdSignalsMessage2 sink;

    @Override
    public final void onResult(ConfigMessage2Builder precache) {
        AdSignalsMessage2 sink = this.sink;
        if (precache.isBuilt) {
            precache.ensureMutable();
            precache.isBuilt = false;
        }
        ConfigMessage2.setDeviceInfo(precache.instance, sink);
    }

    public BufferFlusher(AdSignalsMessage2 sink) {
        this.sink = sink;
    }
}
