package app.ads2;

import java.io.IOException;

/**
 * Base of the generated messages: the hash code once computed, and the message's wire form as a
 * byte array of exactly its serialized size.
 */
public abstract class AbstractMessageLite<MessageType extends AbstractMessageLite<MessageType, BuilderType>,
        BuilderType extends AbstractBuilder<MessageType, BuilderType>> implements SerializableMessage {
    /** 0 until hashCode has been computed. */
    public int memoizedHashCode;

    @Override
    public byte[] toByteArray() {
        try {
            byte[] result = new byte[getSerializedSize()];
            CodedOutput output = CodedOutput.newInstance(result);
            writeTo(output);
            output.checkNoSpaceLeft();
            return result;
        } catch (IOException e) {
            String name = getClass().getName();
            throw new RuntimeException("Serializing " + name + " to a byte array threw an IOException (should never happen).", e);
        }
    }

    @Override
    public ByteString toByteString() {
        return ByteString.copyFrom(toByteArray());
    }
}
