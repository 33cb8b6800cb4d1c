package app.ads2;

import java.security.GeneralSecurityException;
import java.util.Set;

/**
 * Holds the key manager of one key type and tells which primitive classes it can produce.
 */
public interface ManagerContainer {
    Set<Class<?>> getPrimitiveClasses();

    Class<?> getPrimitiveClass();

    <Q> TypedKey<Q> getPrimitive(Class<Q> primitiveClass) throws GeneralSecurityException;

    TypedKey<?> getPrimitiveManager();

    Class<?> getKeyClass();
}
