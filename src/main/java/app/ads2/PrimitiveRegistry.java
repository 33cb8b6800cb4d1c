package app.ads2;

import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** The key managers by key type URL: makes new keys from key templates and primitives from keys. */
public final class PrimitiveRegistry {
    private static final ConcurrentMap<String, KeyManager2> managers = new ConcurrentHashMap<>();
    private static final ConcurrentMap<String, Boolean> newKeyAllowed = new ConcurrentHashMap<>();
    private static final ConcurrentMap<Class<?>, PrimitiveFactory<?, ?>> wrappers = new ConcurrentHashMap<>();
    private static final ConcurrentMap<String, AesSivKeyType> keyTypes = new ConcurrentHashMap<>();

    public static void register(KeyManager2 manager) {
        managers.put(manager.getKeyType(), manager);
    }

    /** Registers manager for its key type; newKeysAllowed says whether getKeyManager may make new keys of it. */
    public static void registerKeyManager(KeyManager2 manager, boolean newKeysAllowed) throws GeneralSecurityException {
        KeyManager2 existing = managers.get(manager.getKeyType());
        if (existing != null && !existing.getClass().equals(manager.getClass())) {
            throw new GeneralSecurityException("typeUrl (" + manager.getKeyType() + ") is already registered with "
                    + existing.getClass().getName() + ", cannot be re-registered with " + manager.getClass().getName());
        }
        register(manager);
        newKeyAllowed.put(manager.getKeyType(), newKeysAllowed);
    }

    /** Registers the wrapper that combines the primitives of its input class into one of its primitive class. */
    public static void addWrapper(PrimitiveFactory<?, ?> wrapper) {
        wrappers.put(wrapper.getPrimitiveClass(), wrapper);
    }

    /** Registers a key type by its type URL. */
    public static void registerKeyType(AesSivKeyType keyType) {
        keyTypes.put(keyType.typeUrl, keyType);
    }

    private static KeyManager2 managerFor(String typeUrl) throws GeneralSecurityException {
        KeyManager2 manager = managers.get(typeUrl);
        if (manager == null) {
            throw new GeneralSecurityException("No key manager found for key type " + typeUrl);
        }
        return manager;
    }

    /** A new key of the template's type, made from the template's key format. */
    public static SerializableMessage getKeyManager(ProtoMessage2 template) throws GeneralSecurityException {
        KeyFactoryBase factory = managerFor(template.description).createKeyFactory();
        if (Boolean.FALSE.equals(newKeyAllowed.get(template.description))) {
            throw new GeneralSecurityException("newKey-operation not permitted for key type " + template.description);
        }
        try {
            SerializableMessage format = factory.parseKey(template.payload);
            factory.validateKey(format);
            return (SerializableMessage) factory.createKey(format);
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Failures parsing proto of type " + template.description, e);
        }
    }

    /** The primitive of class primitive for the serialized key of type typeUrl. */
    public static <P> P getPrimitive(String typeUrl, ByteString key, Class<P> primitive) throws GeneralSecurityException {
        KeyManager2 manager = managerFor(typeUrl);
        try {
            SerializableMessage parsed = manager.parseKey(key);
            manager.validateKey(parsed);
            return primitive.cast(manager.getPrimitive(parsed, primitive));
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Failures parsing proto of type " + typeUrl, e);
        }
    }
}
