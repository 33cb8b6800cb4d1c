package app.config;

/**
 * A {@link ProtoList} of longs.
 */
public interface LongProvider extends ProtoList<Long> {}
