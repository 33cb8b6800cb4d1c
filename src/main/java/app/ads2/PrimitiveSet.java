/*
 * Describes a primitive family: its primitive and key classes, a manager, and a class-keyed
 * primitive lookup.
 */
package app.ads2;

import java.security.GeneralSecurityException;
import java.util.Set;

public interface PrimitiveSet {

    Class<?> getPrimitiveClass();

    TypedKey<?> getPrimitiveManager();

    <P> TypedKey<P> getPrimitive(Class<P> classInfo) throws GeneralSecurityException;

    Set<Class<?>> getPrimitiveClasses();

    Class<?> getKeyClass();
}
