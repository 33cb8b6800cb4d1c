package app.ads2;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/** Finds the runtime's Unsafe instance: the static field of its own type that Unsafe holds, whatever its name. */
public final class UnsafeAccessAction implements PrivilegedExceptionAction<Unsafe> {
    @Override
    public final Unsafe run() throws Exception {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(null);
            if (Unsafe.class.isInstance(value)) {
                return Unsafe.class.cast(value);
            }
        }
        return null;
    }
}
