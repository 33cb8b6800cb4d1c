package app.ads2;

public final class BufferFlusher implements ResultCallback9 {
    public final AdSignalsMessage2 sink;

    @Override
    public final void onResult(PrecacheEvent2 precache) {
        AdSignalsMessage2 sink = this.sink;
        if (precache.dirty) {
            precache.flush();
            precache.dirty = false;
        }
        ConfigMessage2.setDeviceInfo(precache.message, sink);
    }

    public BufferFlusher(AdSignalsMessage2 sink) {
        this.sink = sink;
    }
}
