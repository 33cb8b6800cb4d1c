package app.dynamic;

import android.os.IBinder;


/**
 * Hands an object across a binder call as a {@link CertificateCallback}. Within the process the
 * binder comes back as this same wrapper, and {@link #unwrap} gives the object again.
 */
public final class ObjectWrapper<T> extends CertificateCallback.callbackStub {
    public final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static <T> CertificateCallback wrap(T object) {
        return new ObjectWrapper<T>(object);
    }

    /**
     * The object inside a wrapper made in this process. Anything else (a wrapper of another
     * process) cannot be opened here.
     */
    public static Object unwrap(CertificateCallback callback) {
        if (callback == null) {
            return null;
        }
        if (callback instanceof ObjectWrapper) {
            return ((ObjectWrapper<?>) callback).wrapped;
        }
        IBinder binder = callback.asBinder();
        if (binder instanceof ObjectWrapper) {
            return ((ObjectWrapper<?>) binder).wrapped;
        }
        throw new IllegalArgumentException("The object is not wrapped in this process.");
    }
}
