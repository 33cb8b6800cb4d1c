package app.ads2;

import android.os.IInterface;

/**
 * A remote listener told when an ad request has completed: its proxy (a ListenerProxy) gets
 * transaction 1, see ConnectionPinger.
 */
public interface AdRequestListener extends IInterface {
}
