package app.ads2;

import java.io.IOException;

/**
 * How the messages of one class are made, compared, merged, parsed, written and sized.
 * MessageSchemaRegistry gives the schema of each message class.
 */
public interface MessageSchema<T> {
    T newInstance();

    boolean equals(T first, T second);

    int hashCode(T message);

    void mergeFrom(T target, T source);

    void mergeFrom(T message, StreamReader reader, ExtensionRegistry registry) throws IOException;

    void mergeFrom(T message, byte[] data, int offset, int limit, ValueHolder2 context) throws IOException;

    void makeImmutable(T message);

    boolean isInitialized(T message);

    int getSerializedSize(T message);

    void writeTo(T message, Writer writer) throws IOException;
}
