/*
 * Each get submits the shared VideoDecoderWriterFactory.INSTANCE to the executor and returns the
 * future without waiting for it.
 */
package app.ads2;

public final class TaskProvider2 implements Producer2<VideoDecoderWriter> {
    public final ListenableExecutorService executor;
    
    public TaskProvider2(ListenableExecutorService executor) {
        this.executor = executor;
    }
    
    @Override
    public final ExecutingFuture<VideoDecoderWriter> get() {
        return this.executor.submitListenable(VideoDecoderWriterFactory.INSTANCE);
    }
}
