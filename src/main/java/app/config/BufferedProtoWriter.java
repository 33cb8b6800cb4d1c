package app.config;

/** A {@link ProtoWriter} that writes into a byte array. */
public abstract class BufferedProtoWriter extends ProtoWriter {
}
