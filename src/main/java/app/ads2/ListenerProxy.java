package app.ads2;

import android.os.IBinder;

/**
 * Client side of a remote listener: its calls are sent one way through ParcelTransport, headed
 * by the listener's interface descriptor.
 */
public class ListenerProxy extends ParcelTransport {
    public ListenerProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
