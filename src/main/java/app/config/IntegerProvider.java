package app.config;

/**
 * A {@link ProtoList} of integers.
 */
public interface IntegerProvider extends ProtoList<Integer> {}
