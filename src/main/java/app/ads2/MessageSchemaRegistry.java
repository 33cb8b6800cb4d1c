/*
 * Builds and caches one MessageSchema per message class in a concurrent map. On a cache miss it
 * resolves the class's message info through the reflective factory. It then picks one of six
 * construction paths from three facts: whether the info is enabled, whether the class is a
 * ProtoMessage6, and whether getSize() is 1. The new schema is published with putIfAbsent, so
 * threads that race on the same class all end up with whichever schema was stored first.
 */
package app.ads2;

import app.common.Checks;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class MessageSchemaRegistry {
    public static final MessageSchemaRegistry DEFAULT = new MessageSchemaRegistry();
    /**
     * Keyed by the exact message class; values are never removed.
     */
    public final ConcurrentMap<Class<?>, MessageSchema<?>> schemaCache = new ConcurrentHashMap<>();
    public final EmptyMarker2 schemaFactory;

    public MessageSchemaRegistry() {
        this.schemaFactory = new ReflectiveSchemaFactory();
    }

    /** The schema of a message's own class. */
    public final <T> MessageSchema<T> schemaFor(T message) {
        // Uses the runtime class, so an instance of a subclass is looked up under its own class;
        // message must not be null.
        return (MessageSchema<T>) schemaFor(message.getClass());
    }

    public final <T> MessageSchema<T> schemaFor(Class<T> messageType) {
        Checks.checkNotNull(messageType, "messageType");
        MessageSchema schema = this.schemaCache.get(messageType);
        if (schema == null) {
            // The cast holds because the constructor always assigns a ReflectiveSchemaFactory.
            ReflectiveSchemaFactory schemaFactory = (ReflectiveSchemaFactory) this.schemaFactory;
            FieldSerializers.checkMessageType(messageType);
            AdSessionState messageInfo = schemaFactory.messageInfoFactory.resolve(messageType);
            // Enabled info yields a MessageSerializer. A ProtoMessage6 gets the new serializer
            // with DEFAULT_SCHEMA; any other class gets the legacy serializer with FULL_SCHEMA.
            if (messageInfo.isEnabled()) {
                if (ProtoMessage6.class.isAssignableFrom(messageType)) {
                    FieldSerializer serializer = FieldSerializers.newSerializer;
                    DescriptorFactory schemaDescriptor = ExtensionSchemas.DEFAULT_SCHEMA;
                    SerializableMessage config = messageInfo.getConfig();
                    schema = new MessageSerializer<>(serializer, schemaDescriptor, config);
                } else {
                    FieldSerializer serializer = FieldSerializers.legacySerializer;
                    DescriptorFactory schemaDescriptor = ExtensionSchemas.FULL_SCHEMA;
                    // FULL_SCHEMA is required for non-ProtoMessage6 classes; if it is null, schema
                    // creation fails here instead of producing a half-built schema.
                    if (schemaDescriptor == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    SerializableMessage config = messageInfo.getConfig();
                    schema = new MessageSerializer<>(serializer, schemaDescriptor, config);
                }
            } else if (ProtoMessage6.class.isAssignableFrom(messageType)) {
                // For ProtoMessage6, an extension descriptor is supplied only when the size is 1;
                // otherwise null is passed.
                if (messageInfo.getSize() == 1) {
                    schema = MessageSchemas.newSchema(messageInfo, MessageInfoFactory.legacyInfoFactory, MapFactory.legacyMapFactory, FieldSerializers.newSerializer, ExtensionSchemas.DEFAULT_SCHEMA, SchemaHolder.liteSchema);
                } else {
                    schema = MessageSchemas.newSchema(messageInfo, MessageInfoFactory.legacyInfoFactory, MapFactory.legacyMapFactory, FieldSerializers.newSerializer, null, SchemaHolder.liteSchema);
                }
            } else if (messageInfo.getSize() == 1) {
                InstanceCreator infoFactory = MessageInfoFactory.infoFactory;
                MapFactory mapFactory = MapFactory.mapFactory;
                FieldSerializer serializer = FieldSerializers.legacySerializer;
                DescriptorFactory schemaDescriptor = ExtensionSchemas.FULL_SCHEMA;
                if (schemaDescriptor == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                schema = MessageSchemas.newSchema(messageInfo, infoFactory, mapFactory, serializer, schemaDescriptor, SchemaHolder.fullSchema);
            } else {
                schema = MessageSchemas.newSchema(messageInfo, MessageInfoFactory.infoFactory, MapFactory.mapFactory, FieldSerializers.defaultSerializer, null, SchemaHolder.fullSchema);
            }

            Checks.checkNotNull(messageType, "messageType");
            Checks.checkNotNull(schema, "schema");
            // If another thread stored a schema for this class first, that one is returned and the
            // schema built here is dropped, so every caller shares one instance per class.
            MessageSchema existing = this.schemaCache.putIfAbsent(messageType, schema);
            if (existing != null) {
                return existing;
            }
        }

        return (MessageSchema<T>) schema;
    }
}
