package app.ads2;

/** What a player renderer (MessageWriter) declares it can handle; nothing in this build reads it. */
public interface OwnerSource {
}
