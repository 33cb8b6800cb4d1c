package app.ads2;

import java.util.concurrent.Callable;

/** Looks up, off the caller's thread, the whole length of the stream a cache source reads. */
public final class ContentLengthTask implements Callable<Long> {
    public final CachingDataSource source;

    public ContentLengthTask(CachingDataSource source) {
        this.source = source;
    }

    @Override
    public final Long call() {
        return this.source.reader.length();
    }
}
