package app.config;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {
  public static final SchemaRegistry DEFAULT = new SchemaRegistry();

  public final ConcurrentMap<Class<?>, MessageSchema<?>> schemaCache = 
      new ConcurrentHashMap<Class<?>, MessageSchema<?>>();
  public final MessageFactory messageInfoFactory;

  public SchemaRegistry() {
    this.messageInfoFactory = new MessageFactoryImpl();
  }

  /**
   * Builds the schema for a class on first request and caches it; later calls return the cached
   * instance.
   */
  public final <T> MessageSchema<T> schemaFor(Class<T> messageType) {
    Checks.checkNotNull(messageType, "messageType");

    MessageSchema<T> schema = (MessageSchema<T>) (Object) schemaCache.get(messageType);
    if (schema == null) {
      MessageFactoryImpl messageFactory = (MessageFactoryImpl) this.messageInfoFactory;
      StoreContext.checkMessageClass(messageType);
      MessageInfo messageInfo = messageFactory.delegate.messageInfoFor(messageType);

      // When isMessageSchema is set, the schema is a SetFormatSchema over the message info;
      // otherwise SchemaFactory builds it.
      if (messageInfo.isMessageSchema()) {
        // GeneratedMessage subclasses use the lite types and EMPTY_SCHEMA, so they never depend on
        // FULL_SCHEMA being loaded.
        if (GeneratedMessage.class.isAssignableFrom(messageType)) {
          schema = new SetFormatSchema<>(
              StoreContext.liteTypes, 
              ExtensionSchemaLoader.EMPTY_SCHEMA, 
              messageInfo.getInfo());
        } else {
          ExtensionSupport fullSchema = ExtensionSchemaLoader.FULL_SCHEMA;
          // Classes outside GeneratedMessage cannot be served without FULL_SCHEMA, so a null value
          // fails here instead of later.
          if (fullSchema == null) {
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
          }
          schema = new SetFormatSchema<>(
              StoreContext.fullTypes, 
              fullSchema, 
              messageInfo.getInfo());
        }
      } else {
        if (GeneratedMessage.class.isAssignableFrom(messageType)) {
          // Only syntax 1 gets an extension schema; any other syntax passes null.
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
          if (messageInfo.getSyntax() == 1) {
            ExtensionSupport fullSchema = ExtensionSchemaLoader.FULL_SCHEMA;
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
            // Without extensions this path uses defaultTypes rather than fullTypes and needs no
            // FULL_SCHEMA.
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
      // If two threads build a schema for the same class, putIfAbsent keeps the first one stored
      // and the other caller returns that one, so all callers share one instance.
      MessageSchema<?> existing = schemaCache.putIfAbsent(messageType, schema);
      if (existing != null) {
        schema = (MessageSchema<T>) (Object) existing;
      }
    }
    return schema;
  }
}
