package app.dynamic;

import android.os.IBinder;

/**
 * Creator of a remote object: names the class that implements it on the remote side, and turns
 * the creator's binder into the client interface (asInterface, one per creator).
 */
public abstract class ProxyFactory {
    public final String className;

    public ProxyFactory(String className) {
        this.className = className;
    }

    public abstract Object asInterface(IBinder binder);
}
