/*
 * Schema for messages in the message-set layout that hold unknown fields and may hold extensions.
 * It sizes, hashes, compares, merges and freezes a message through its UnknownFieldSet. When the
 * default message is extendable, it hands the extension step to the extension schema. Casts
 * require the unknown-field schema to be an UnknownFieldsSerializer and the extension schema a
 * MapEntryAdapter. New instances come from the default message's builder.
 */
package app.ads2;

import java.io.IOException;

public final class MessageSerializer<T> implements MessageSchema<T> {
    /**
     * Cast to UnknownFieldsSerializer wherever it is used.
     */
    public final FieldSerializer<?, ?> unknownFieldsSchema;
    /**
     * Fixed at construction; gates the extension step in hashing, sizing, equality and two-message
     * merging.
     */
    public final boolean hasExtensions;
    public final DescriptorFactory<?> extensionSchema;
    /**
     * Default message whose builder supplies new instances.
     */
    public final SerializableMessage messageInfoFactory;

    public MessageSerializer(FieldSerializer<?, ?> unknownFieldsSchema, DescriptorFactory<?> extensionSchema, SerializableMessage messageInfoFactory) {
        this.unknownFieldsSchema = unknownFieldsSchema;
        // A null extension schema ends construction with a NullPointerException.
        if ((MapEntryAdapter) extensionSchema == null) {
            throw null;
        }
        // Only messages whose default is an ExtendableMessage get extension handling.
        this.hasExtensions = messageInfoFactory instanceof ExtendableMessage;
        this.extensionSchema = extensionSchema;
        this.messageInfoFactory = messageInfoFactory;
    }

    @Override
    public final void mergeFrom(T message, StreamReader reader, ExtensionRegistry registry) throws IOException {
        FieldSerializer<?, ?> unknownFieldsSchema = this.unknownFieldsSchema;
        DescriptorFactory<?> extensionSchema = this.extensionSchema;
        unknownFieldsSchema.toBuilder(message);
        // The extension branch requires the message to be an ExtendableMessage.
        if ((MapEntryAdapter) extensionSchema != null) {
            ExtendableMessage extendableMessage = (ExtendableMessage) message;
            throw null;
        }
        throw null;
    }

    @Override
    public final void writeTo(T value, Writer writer) throws IOException {
        extensionSchema.ofObject(value);
        throw null;
    }

    @Override
    public final int hashCode(T value) {
        if ((UnknownFieldsSerializer) unknownFieldsSchema == null) {
            throw null;
        }
        // The hash starts from the unknown fields, so two messages with equal unknown fields and
        // no extensions hash alike.
        int hashCode = ((ProtoMessage6) value).unknownFields.hashCode();
        if (hasExtensions) {
            extensionSchema.ofObject(value);
            throw null;
        }
        return hashCode;
    }

    @Override
    public final int getSerializedSize(T value) {
        if ((UnknownFieldsSerializer) unknownFieldsSchema == null) {
            throw null;
        }
        UnknownFieldSet unknownFields = ((ProtoMessage6) value).unknownFields;
        // A value of -1 means no size is cached yet; once computed, the total is stored so later
        // calls skip the loop.
        int serializedSize = unknownFields.memoizedSerializedSize;
        if (serializedSize == -1) {
            serializedSize = 0;
            // Each entry is sized as a message-set item: two group tags, the type id and the length-prefixed bytes.
            for (int i = 0; i < unknownFields.count; i++) {
                int tag = unknownFields.tags[i];
                // Each entry must hold a ByteString; any other stored value fails this cast.
                ByteString bytes = (ByteString) unknownFields.objects[i];
                int groupTagSize = CodedOutput.computeVarintSize(8);
                int typeIdTagSize = CodedOutput.computeVarintSize(16);
                int typeIdSize = CodedOutput.computeVarintSize(tag >>> 3);
                int bytesTagSize = CodedOutput.computeVarintSize(24);
                int length = bytes.size();
                // For an entry with tag 80 (type id 10) and 5 bytes: 1 for length, 5 bytes, 1
                // bytes tag, 1 type-id tag, 1 for id 10 and 2 group tags, 11 in all.
                serializedSize += CodedOutput.computeVarintSize(length) + length + bytesTagSize
                        + (typeIdTagSize + typeIdSize + (groupTagSize + groupTagSize));
            }
            unknownFields.memoizedSerializedSize = serializedSize;
        }
        if (hasExtensions) {
            extensionSchema.ofObject(value);
            throw null;
        }
        return serializedSize;
    }

    @Override
    public final void mergeFrom(T message, byte[] data, int offset, int limit, ValueHolder2 context) throws IOException {
        ProtoMessage6 generatedMessage = (ProtoMessage6) message;
        // The shared EMPTY set is replaced with a fresh one so parsing writes to a set owned by
        // this message.
        if (generatedMessage.unknownFields == UnknownFieldSet.EMPTY) {
            generatedMessage.unknownFields = UnknownFieldSet.create();
        }
        ExtendableMessage extensionMessage = (ExtendableMessage) message;
        throw null;
    }

    @Override
    public final void makeImmutable(T message) {
        // Unknown fields are frozen first; extensions are handled only when an extension schema
        // exists.
        if ((UnknownFieldsSerializer) unknownFieldsSchema == null) {
            throw null;
        }
        ((ProtoMessage6) message).unknownFields.mutable = false;
        if ((MapEntryAdapter) extensionSchema != null) {
            FieldSet extensions = ((ExtendableMessage) message).extensions;
            throw null;
        }
        throw null;
    }

    @Override
    public final boolean equals(T value1, T value2) {
        UnknownFieldsSerializer unknownFieldsSchema = (UnknownFieldsSerializer) this.unknownFieldsSchema;
        if (unknownFieldsSchema == null) {
            throw null;
        }
        UnknownFieldSet unknownFields = ((ProtoMessage6) value1).unknownFields;
        if (unknownFieldsSchema == null) {
            throw null;
        }
        // Unknown fields are compared first, and a mismatch returns false before extensions are
        // looked at.
        if (!unknownFields.equals(((ProtoMessage6) value2).unknownFields)) {
            return false;
        }
        if (hasExtensions) {
            extensionSchema.ofObject(value1);
            throw null;
        }
        return true;
    }

    @Override
    public final boolean isInitialized(T value) {
        extensionSchema.ofObject(value);
        throw null;
    }

    @Override
    public final T newInstance() {
        // buildPartial turns a fresh builder of the default message into a new instance.
        return (T) ((MessageBuilderBase) messageInfoFactory.newBuilderForType()).buildPartial();
    }

    @Override
    public final void mergeFrom(T firstMessage, T secondMessage) {
        // The second message's unknown fields are merged into the first through SchemaUtil with
        // the unknown-field schema, before any extensions.
        SchemaUtil.mergeMessages(unknownFieldsSchema, firstMessage, secondMessage);
        if (hasExtensions) {
            extensionSchema.ofObject(secondMessage);
            throw null;
        }
    }
}
