/*
 * Base for schema-driven messages. Serialized size, equality, hashing and writing all look up the
 * class's schema in SchemaRegistry.DEFAULT. Creating instances, builders and default instances
 * goes through the subclass's dynamicMethod, using the codes listed above it. Default instances
 * are registered per class in a shared concurrent map, normally from the subclass's static
 * initializer. Size and hash code are computed once and then cached in fields.
 */
package app.config;

import app.parse.FunctionArgs;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessage<
  MessageType extends GeneratedMessage<MessageType, BuilderType>,
  BuilderType extends GeneratedBuilder<MessageType, BuilderType>>
  extends ListUtil<MessageType, BuilderType> {
    /**
     * Keyed by message class; the map is concurrent because registration happens during class
     * initialization while lookups can come from any thread.
     */
    public static final Map<Object, GeneratedMessage<?, ?>> DEFAULT_INSTANCES = new ConcurrentHashMap<>();
    public UnknownFields unknownFields = UnknownFields.EMPTY;
    // 1: initialization flag, 3: message info, 4: new instance, 5: new builder, 6: default instance
    public abstract Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1);

    public static <E> ProtoList<E> growList(ProtoList<E> prev) {
        int size = prev.size();
        // An empty list grows to capacity 10; otherwise capacity doubles, so a list of 6 gets room
        // for 12.
        return prev.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
    }

    public static <T extends GeneratedMessage> T getDefaultInstance(Class<T> type) {
        GeneratedMessage message = DEFAULT_INSTANCES.get(type);
        if (message == null) {
            try {
                // Forcing class initialization runs the subclass's static block, which puts its
                // default instance into DEFAULT_INSTANCES, as TimestampRecord does.
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException ex) {
                throw new IllegalStateException("Class initialization cannot fail.", ex);
            }
            message = DEFAULT_INSTANCES.get(type);
        }
        if (message == null) {
            // Fallback: ask an instance made for the type for code 6, the default instance, and
            // cache the answer; a null answer is an error.
            message = (GeneratedMessage) InstanceCreator.forType(type).dynamicMethod(
                    6, null, null);
            if (message == null)
                throw new IllegalStateException();
            DEFAULT_INSTANCES.put(type, message);
        }

        return (T) message;
    }

    public static Object invokeAccessor(
            Method method, Object obj, Object... params) {
        Object value;
        try {
            value = method.invoke(obj, params);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(
                    "Couldn't use Java reflection to implement protocol message reflection.",
                    e);
        } catch (InvocationTargetException e) {
            // Reflection wraps the accessor's own exception. Unchecked causes are rethrown
            // unchanged so callers see the original type, and checked ones are wrapped.
            final Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else if (cause instanceof Error) {
                throw (Error) cause;
            } else {
                throw new RuntimeException(
                        "Unexpected exception thrown by generated accessor method.", cause);
            }
        }

        return value;
    }

    public static LongProvider growRawList(LongProvider prev) {
        int size = prev.size();
        // Same growth rule as growList, for the long-valued list type.
        return (LongProvider) prev.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
    }
    public final <MessageType extends GeneratedMessage<MessageType, BuilderType>,
            BuilderType extends GeneratedBuilder<MessageType, BuilderType>>
    BuilderType newBuilderForType() {
        return (BuilderType) dynamicMethod(5, null, null);
    }

    public final BuilderType toBuilder() {
        // The builder starts from the default state, and merging this message brings its fields
        // in, giving an editable copy.
        GeneratedBuilder<MessageType, BuilderType> builder = (GeneratedBuilder<MessageType, BuilderType>) dynamicMethod(
                5, null, null);
        builder.mergeFrom((MessageType) this);
        return (BuilderType) builder;
    }

    /**
     * -1 means not yet computed; getSerializedSize fills it on the first call.
     */
    public int memoizedSize = -1;

    @Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        if (size == -1) {
            memoizedSize = size = SchemaRegistry.DEFAULT.schemaFor(getClass()).getSerializedSize(this);
        }
        return size;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) { return true; }
        // Requires an exact class match rather than instanceof, so a subclass never equals its
        // parent; the field-by-field comparison is left to the schema.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }

        return SchemaRegistry.DEFAULT
                .schemaFor(getClass())
                .valuesEqual(this, (GeneratedMessage) obj);
    }

    @Override
    public final void writeTo(ProtoWriter output) throws IOException {
        SchemaRegistry.DEFAULT.schemaFor(getClass())
                .writeTo(this, output.writer == null ? new ProtoWriter2(output) : output.writer);
    }

    /** The message's serialized form. */
    public final byte[] toByteArray() {
        try {
            byte[] bytes = new byte[getSerializedSize()];
            ProtoWriter output = ProtoWriter.newInstance(bytes);
            writeTo(output);
            // The array was sized from getSerializedSize, so leftover space means the computed
            // size and the written bytes disagree.
            output.checkNoSpaceLeft();
            return bytes;
        } catch (IOException e) {
            throw new RuntimeException("Serializing " + getClass().getName() + " to a byte array threw an IOException", e);
        }
    }

    @Override
    public final int hashCode() {
        int h = memoizedHashCode;
        // 0 marks "not computed", so a message whose real hash is 0 is recomputed on every call.
        if (h == 0) {
            h = SchemaRegistry.DEFAULT
                    .schemaFor(getClass())
                    .computeHashCode(this);
            memoizedHashCode = h;
        }
        return h;
    }

    @Override
    public final BuilderBase createBuilder() {
        return (GeneratedBuilder) dynamicMethod(5, null, null);
    }

    @Override
    public final BuilderBase tryToBuilder() {
        GeneratedBuilder builder = (GeneratedBuilder) dynamicMethod(5, null, null);
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final MessageInfo2 create() {
        return (GeneratedMessage) dynamicMethod(6, null, null);
    }

    @Override
    public final String toString() {
        // The text starts with "# " and the inherited toString, followed by the fields that
        // FunctionArgs.appendFields adds at depth 0.
        String s = super.toString();
        StringBuilder sb = new StringBuilder();
        sb.append("# ").append(s);
        FunctionArgs.appendFields(this, sb, 0);
        return sb.toString();
    }
}
