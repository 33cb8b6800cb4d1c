package app.ads2;

import android.os.IInterface;

/** The ads service's mute-this-ad listener (IMuteThisAdListener): BinderStub serves it, RemoteCallbackProxy calls it. */
public interface RemoteCallback2 extends IInterface {
}
