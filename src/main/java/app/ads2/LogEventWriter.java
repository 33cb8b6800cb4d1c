package app.ads2;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;
import app.parcel.PlayServicesCore;

/**
 * Writes log events to the Play services clearcut logger: loads the remote logger from the Play
 * services package, opens it for one log source, then sends events through {@link #transport}.
 * The tree does not give the remote logger's class name; {@link #IMPLEMENTATION} is chosen here.
 */
public final class LogEventWriter {
    /** The remote logger's class in the Play services package (IClearcut's implementation). */
    public static final String IMPLEMENTATION = "com.google.android.gms.gass.internal.clearcut.ClearcutImpl";

    public final ClearcutProxy transport;
    public boolean connected;

    /** Throws when Play services or its logger cannot be had; the logger is then not used. */
    public LogEventWriter(Context context, String logSource, String account) throws ReflectiveOperationException, RemoteException {
        Context playContext = PlayServicesCore.getPlayContext(context);
        if (playContext == null) {
            throw new IllegalStateException("Play services are not available");
        }
        IBinder binder = (IBinder) playContext.getClassLoader().loadClass(IMPLEMENTATION).getConstructor().newInstance();
        this.transport = new ClearcutProxy(binder);
        this.transport.logEvent(ObjectWrapper.wrap(context), logSource, account);
        this.connected = true;
    }
}
