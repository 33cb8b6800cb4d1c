/*
 * Base class for messages whose subclasses answer numbered requests in dynamicMethod, such as a
 * new instance, a builder, the default instance or the initialization state. The static helpers
 * combine those answers with a schema from MessageSchemaRegistry.DEFAULT to parse, write, size,
 * compare and hash messages. Default instances live in one shared concurrent map, filled by
 * subclass static initializers or lazily. Serialized size and hash code are memoized, with -1 and
 * 0 meaning not yet computed.
 */
package app.ads2;

import app.parse.AppLogs;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessage6<MessageType extends ProtoMessage6<MessageType, BuilderType>, BuilderType
        extends MessageBuilderBase<MessageType, BuilderType>>
        extends AbstractMessageLite<MessageType, BuilderType> {

    /**
     * Doubles capacity for copy-on-write growth, starting at 10 when the list is empty; a list of
     * 4 items becomes a mutable copy with room for 8.
     */
    public static <E> ProtoList<E> growList(ProtoList<E> list) {
        int size = list.size();
        int capacity = size == 0 ? 10 : size + size;
        return list.mutableCopyWithCapacity(capacity);
    }

    public UnknownFieldSet unknownFields;
    public int memoizedSize;

    /**
     * Unwraps failures of a reflected accessor. Unchecked exceptions and errors thrown by the
     * target are rethrown as they are, while checked ones and access failures are wrapped in
     * RuntimeException.
     */
    public static Object invokeMethod(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException)cause;
            } else if (cause instanceof Error) {
                throw (Error)cause;
            } else {
                throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
            }
        }
    }

    /**
     * A null message passes through unchanged. Only a non-null message that is not initialized is
     * rejected, carrying the UninitializedMessageException text.
     */
    public static <T extends ProtoMessage6<T, ?>> T checkInitialized(T message) throws InvalidProtocolBufferException {
        if (message != null && !message.isInitialized()) {
            RuntimeException exception = new UninitializedMessageException();
            throw new InvalidProtocolBufferException(exception.getMessage());
        } else {
            return message;
        }
    }

    /**
     * Looks up the default instance in three steps: the map, then the map again after forcing
     * class initialization, then the answer of a fresh instance's dynamicMethod.
     */
    public static <T extends ProtoMessage6> T getDefaultInstance(Class<T> type) {
        ProtoMessage6 instance = defaultInstances.get(type);
        if (instance == null) {
            try {
                // Running the subclass's static initializer lets it register itself, as
                // ListMessage does, before the second lookup.
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }

            instance = defaultInstances.get(type);
        }

        if (instance == null) {
            instance = (ProtoMessage6)((ProtoMessage6)UnsafeUtil.newInstance(type)).dynamicMethod(6, null, null);
            if (instance == null) {
                throw new IllegalStateException();
            }

            // Cached so later calls are answered from the map.
            defaultInstances.put(type, instance);
        }

        return (T) instance;
    }

    /**
     * Parses into a fresh instance from dynamicMethod(4). An IOException becomes
     * InvalidProtocolBufferException, reusing a nested one when present, and an
     * IndexOutOfBoundsException becomes a truncated-message error. The schema gets offset plus
     * length as an exclusive end, so offset 2 with length 5 covers indices 2 to 6.
     */
    public static <T extends ProtoMessage6<T, ?>> T parseFrom(T defaultInstance, byte[] data, int offset, int length, ExtensionRegistry extensions) throws InvalidProtocolBufferException {
        T instanceCopy = (T) defaultInstance.dynamicMethod(4, null, null);

        try {
            MessageSchema schema = MessageSchemaRegistry.DEFAULT.schemaFor(instanceCopy.getClass());
            // reads length bytes starting at offset
            schema.mergeFrom(instanceCopy, data, offset, offset + length, new ValueHolder2(extensions));
            // Freezes the result; a nonzero memoized hash at this point raises a RuntimeException
            // instead of returning.
            schema.makeImmutable(instanceCopy);
            if (instanceCopy.memoizedHashCode != 0) {
                throw new RuntimeException();
            } else {
                return instanceCopy;
            }
        } catch (IOException e) {
            if (e.getCause() instanceof InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException)e.getCause();
            } else {
                throw new InvalidProtocolBufferException(e.getMessage());
            }
        } catch (IndexOutOfBoundsException e) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
    }

    /**
     * Reuses reader state already attached to the coded input, or else wraps the input in a new
     * StreamReader. A RuntimeException whose cause is an InvalidProtocolBufferException is
     * unwrapped to that cause.
     */
    public static <T extends ProtoMessage6<T, ?>> T parseFromStream(T defaultInstance, ByteString data, ExtensionRegistry extensions) throws InvalidProtocolBufferException {
        CodedInputReader input = data.newCodedInput();
        T message = (T) defaultInstance.dynamicMethod(4, null, null);

        try {
            MessageSchema schema = MessageSchemaRegistry.DEFAULT.schemaFor(message.getClass());
            StreamReader wrapper = input.readerState;
            schema.mergeFrom(message, wrapper == null ? new StreamReader(input) : wrapper, extensions);
            schema.makeImmutable(message);
        } catch (IOException e) {
            if (e.getCause() instanceof InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException)e.getCause();
            }

            throw new InvalidProtocolBufferException(e.getMessage());
        } catch (RuntimeException e) {
            if (e.getCause() instanceof InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException)e.getCause();
            }

            throw e;
        }

        // Runs only after a successful merge, so an uninitialized result throws rather than being
        // returned.
        input.readTagLast(0);
        checkInitialized(message);
        return message;
    }

    public static final Map<Object, ProtoMessage6<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    public ProtoMessage6() {
        this.unknownFields = UnknownFieldSet.EMPTY;
        this.memoizedSize = -1;
    }

    public final <MessageType extends ProtoMessage6<MessageType, BuilderType>,
            BuilderType extends MessageBuilderBase<MessageType, BuilderType>>
    BuilderType newBuilder() {
        // Returns a fresh builder from dynamicMethod(5) that is not seeded with this message's
        // fields.
        return (BuilderType)this.dynamicMethod(5, null, null);
    }

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    /**
     * Reuses the holder already attached to the writer and creates a WriterHolder only when none
     * exists.
     */
    public final void writeTo(CodedOutput writer) throws IOException {
        MessageSchema schema = MessageSchemaRegistry.DEFAULT.schemaFor(this.getClass());
        WriterHolder holder = writer.holder;
        if (holder == null) {
            holder = new WriterHolder(writer);
        }

        schema.writeTo(this, holder);
    }

    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size == -1) {
            MessageSchema schema = MessageSchemaRegistry.DEFAULT.schemaFor(getClass());
            size = schema.getSerializedSize(this);
            this.memoizedSize = size;
        }

        return size;
    }

    /**
     * Equal only to itself or to an instance of exactly the same class whose fields the schema
     * judges equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other == null) && this.getClass() == other.getClass()) {
            ProtoMessage6 message = (ProtoMessage6)other;
            return MessageSchemaRegistry.DEFAULT.schemaFor((ProtoMessage6) this).equals(this, message);
        } else {
            return false;
        }
    }

    /**
     * State 1 means initialized and 0 means not. Any other value triggers a schema check, whose
     * outcome goes back through dynamicMethod(2) as this on success or null on failure.
     */
    public final boolean isInitialized() {
        boolean initialized = true;
        byte state = (Byte) this.dynamicMethod(1, null, null);
        if (state != 1) {
            if (state != 0) {
                boolean result = MessageSchemaRegistry.DEFAULT.schemaFor(this).isInitialized(this);
                this.dynamicMethod(2, result ? this : null, null);
                return result;
            }
            initialized = false;
        }

        return initialized;
    }

    /**
     * Because zero doubles as not computed, a message whose schema hash is 0 recomputes it on
     * every call.
     */
    public final int hashCode() {
        int hash;
        if ((hash = this.memoizedHashCode) != 0) {
            return hash;
        } else {
            MessageSchema schema = MessageSchemaRegistry.DEFAULT.schemaFor(this.getClass());
            hash = schema.hashCode(this);
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * Merges this message into the new builder so it starts with a copy of these fields; toBuilder
     * does the same, while newBuilderForType skips the merge.
     */
    public final AbstractBuilder createBuilder() {
        MessageBuilderBase builder = (MessageBuilderBase)this.dynamicMethod(5, null, null);
        builder.mergeFrom(this);
        return builder;
    }

    public final AbstractBuilder newBuilderForType() {
        return (MessageBuilderBase)this.dynamicMethod(5, null, null);
    }

    public final BuilderType toBuilder() {
        MessageBuilderBase builderBase = (MessageBuilderBase) this.dynamicMethod(5, null, null);
        builderBase.mergeFrom(this);
        return (BuilderType) builderBase;
    }

    public final String toString() {
        String base = super.toString();
        StringBuilder builder = new StringBuilder();
        builder.append("# ");
        builder.append(base);
        AppLogs.FunctionArgs.appendFields(this, builder, 0);
        return builder.toString();
    }

    public final SerializableMessage getDefaultInstanceForType() {
        return (ProtoMessage6)this.dynamicMethod(6, null, null);
    }
}
