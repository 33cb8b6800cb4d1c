package app.ads2;

import android.os.IBinder;

/**
 * Client side of a remote interface: writes requests that carry the interface descriptor and
 * sends them to the remote binder, through ParcelTransport's calls.
 */
public class BinderProxy extends ParcelTransport {
    public BinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
