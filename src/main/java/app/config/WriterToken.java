package app.config;

/** Marks the constructor of {@link ProtoWriter} that subclasses of the runtime call. */
public final class WriterToken {
    private WriterToken() {
    }
}
