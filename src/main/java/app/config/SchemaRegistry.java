/*
 * Builds and caches one message schema per message class, shared through the DEFAULT instance. On
 * a cache miss it reads the class's message info and chooses a schema variant by two tests:
 * whether the message uses the message-set wire format, and whether the class extends
 * GeneratedMessage, which selects the lite type set, accessor and map factory instead of the full
 * ones. The cache is concurrent, so lookups need no lock and builders racing on the same class
 * settle on one stored schema.
 */
package app.config;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {
  public static final SchemaRegistry DEFAULT = new SchemaRegistry();

  public final ConcurrentMap<Class<?>, MessageSchema2<?>> schemaCache = 
      new ConcurrentHashMap<Class<?>, MessageSchema2<?>>();
  public final MessageFactory messageInfoFactory;

  public SchemaRegistry() {
    this.messageInfoFactory = new MessageFactoryImpl();
  }

  public final <T> MessageSchema2 schemaFor(Class<T> messageType) {
    Checks.checkNotNull(messageType, "messageType");

    MessageSchema2<T> schema = (MessageSchema2<T>) (Object) schemaCache.get(messageType);
    if (schema == null) {
      MessageFactoryImpl messageFactory = (MessageFactoryImpl) this.messageInfoFactory;
      StoreContext.checkMessageClass(messageType);
      MessageInfo messageInfo = messageFactory.delegate.messageInfoFor(messageType);

      // Message-set types get a plain MessageSchema over the default instance rather than one
      // built by SchemaFactory.
      if (messageInfo.isMessageSetWireFormat()) {
        if (GeneratedMessage.class.isAssignableFrom(messageType)) {
          schema = new MessageSchema<>(
              StoreContext.liteTypes, 
              ExtensionSchemaLoader.EMPTY_SCHEMA, 
              messageInfo.getDefaultInstance());
        } else {
          ExtensionSchemaBase<?> fullSchema = ExtensionSchemaLoader.FULL_SCHEMA;
          // Non-GeneratedMessage classes need the full extension schema; when it is absent, this
          // throws IllegalStateException instead of building a schema.
          if (fullSchema == null) {
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
          }
          schema = new MessageSchema<>(
              StoreContext.fullTypes, 
              fullSchema, 
              messageInfo.getDefaultInstance());
        }
      } else {
        if (GeneratedMessage.class.isAssignableFrom(messageType)) {
          // A syntax value of 1 passes the empty extension schema; any other value passes null in
          // its place.
          boolean usesExtensions = messageInfo.getSyntax() == 1;
          schema = usesExtensions
              ? SchemaFactory.newSchema(
                  messageInfo,
                  FieldInfos.LITE,
                  FieldAccessor2.OBJECT_ACCESSOR,
                  StoreContext.liteTypes,
                  ExtensionSchemaLoader.EMPTY_SCHEMA,
                  MapFactories.LITE)
              : SchemaFactory.newSchema(
                  messageInfo,
                  FieldInfos.LITE,
                  FieldAccessor2.OBJECT_ACCESSOR,
                  StoreContext.liteTypes,
                  null,
                  MapFactories.LITE);
        } else {
          // Same syntax test as in the lite branch, but here the type set also changes to
          // defaultTypes when null is passed as the extension schema.
          if (messageInfo.getSyntax() == 1) {
            ExtensionSchemaBase<?> fullSchema = ExtensionSchemaLoader.FULL_SCHEMA;
            if (fullSchema == null) {
              throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
            }
            schema = SchemaFactory.newSchema(
                messageInfo,
                FieldInfos.FULL,
                FieldAccessor2.LONG_ACCESSOR,
                StoreContext.fullTypes,
                fullSchema,
                MapFactories.FULL);
          } else {
            schema = SchemaFactory.newSchema(
                messageInfo,
                FieldInfos.FULL,
                FieldAccessor2.LONG_ACCESSOR,
                StoreContext.defaultTypes,
                null,
                MapFactories.FULL);
          }
        }
      }

      // Validate and store
      Checks.checkNotNull(messageType, "messageType");
      Checks.checkNotNull(schema, "schema");
      // When two threads build a schema for the same class, the first one stored wins and the
      // other's result is dropped, so every caller ends up with the cached instance.
      MessageSchema2<?> existing = schemaCache.putIfAbsent(messageType, schema);
      if (existing != null) {
        schema = (MessageSchema2<T>) (Object) existing;
      }
    }
    return schema;
  }
}
