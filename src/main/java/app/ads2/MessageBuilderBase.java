/*
 * Base builder for messages. It keeps a working instance, seeds it from the message's
 * dynamicMethod and merges data into it through the schema looked up in
 * MessageSchemaRegistry.DEFAULT. buildPartial makes that instance immutable and sets isBuilt.
 * After that, any merge first copies the instance into a fresh one, so a message already handed
 * out never changes. build adds an isInitialized check on top of buildPartial.
 */
package app.ads2;

import java.io.IOException;

public class MessageBuilderBase<MessageType extends ProtoMessage6<MessageType, BuilderType>, BuilderType extends MessageBuilderBase<MessageType, BuilderType>> extends AbstractBuilder<MessageType, BuilderType> {
    public MessageType instance;
    public final MessageType defaultInstance;
    public boolean isBuilt;

    public MessageBuilderBase(MessageType messagetype) {
        this.defaultInstance = messagetype;
        // The working instance comes from dynamicMethod(4), the same call ensureMutable uses to
        // obtain a fresh instance.
        this.instance = (MessageType) messagetype.dynamicMethod(4, null, null);
        this.isBuilt = false;
    }

    /**
     * The schema is chosen from the target, and the source's data is merged into it in place.
     */
    public static final void mergeMessages(ProtoMessage6 target, ProtoMessage6 source) {
        MessageSchemaRegistry registry = MessageSchemaRegistry.DEFAULT;
        registry.schemaFor(target).mergeFrom(target, source);
    }

    /**
     * A message that fails isInitialized causes UninitializedMessageException. buildPartial has
     * already marked the builder built by then.
     */
    public final MessageType build() {
        MessageType buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw new UninitializedMessageException();
    }

    public final BuilderType mergeFrom(MessageType messagetype) {
        // A built instance is shared with callers, so it is copied before this merge touches it.
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        mergeMessages(this.instance, messagetype);
        return (BuilderType) this;
    }

    /**
     * i is the start offset and i2 the length. Offset 4 with length 10 parses bytes 4 up to, but
     * not including, 14.
     */
    public final BuilderType mergeFromBytes(byte[] bArr, int i, int i2, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        try {
            MessageSchemaRegistry registry = MessageSchemaRegistry.DEFAULT;
            registry.schemaFor(this.instance).mergeFrom(this.instance, bArr, i, i + i2, new ValueHolder2(extensionRegistry));
            return (BuilderType) this;
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IndexOutOfBoundsException unused) {
            throw InvalidProtocolBufferException.truncatedMessage();
        } catch (IOException e2) {
            throw new RuntimeException("Reading from byte array should not throw IOException.", e2);
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The new builder comes from dynamicMethod(5) and is filled from buildPartial. This
        // builder is therefore marked built, and its next merge copies its instance first.
        MessageBuilderBase messageBuilderBase = (MessageBuilderBase) this.defaultInstance.dynamicMethod(5, null, null);
        messageBuilderBase.mergeFrom(buildPartial());
        return messageBuilderBase;
    }

    @Override
    public final SerializableMessage getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    public void ensureMutable() {
        // The fresh instance receives all current data, and only then replaces the frozen one.
        MessageType messagetype = (MessageType) this.instance.dynamicMethod(4, null, null);
        mergeMessages(messagetype, this.instance);
        this.instance = messagetype;
    }

    public MessageType buildPartial() {
        // After the first build, the same instance is returned again without another makeImmutable
        // call.
        if (this.isBuilt) {
            return this.instance;
        }
        MessageType messagetype = this.instance;
        MessageSchemaRegistry registry = MessageSchemaRegistry.DEFAULT;
        registry.schemaFor(messagetype).makeImmutable(messagetype);
        this.isBuilt = true;
        return this.instance;
    }
}
