package app.ads2;

/**
 * Where a message schema writes a message's fields (see WriterHolder, which writes them into a
 * CodedOutput).
 */
public interface Writer {
}
