/*
 * Receiving side of a rewarded-ad callback binder interface. dispatchTransact maps transaction
 * codes 1 to 6 to abstract methods and unpacks their arguments from the data parcel. Unknown codes
 * return false, and every handled code writes a no-exception reply.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RewardedCallbackStub
extends AbstractStub
implements IAdService {
    public RewardedCallbackStub() {
        // The descriptor names the interface across processes and must match the one the calling
        // side uses.
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            default: {
                return false;
            }
            case 6: {
                this.getAdvertiser();
                break;
            }
            case 5: {
                // Code 5 reads an AdError2 through its CREATOR.
                this.sendRequest(ParcelUtil.readParcelable(data, AdError2.CREATOR));
                break;
            }
            case 4: {
                this.setMode(data.readInt());
                break;
            }
            case 3: {
                // Code 3 carries a binder for a reward item, which may be null.
                IBinder binder = data.readStrongBinder();
                MetaInfo metaInfo;
                if (binder == null) {
                    metaInfo = null;
                } else {
                    // A binder from this process resolves to its local MetaInfo object directly; a
                    // remote binder is wrapped in a RewardItemProxy.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                    metaInfo = localInterface instanceof MetaInfo ? (MetaInfo)localInterface : new RewardItemProxy(binder);
                }
                this.registerListener(metaInfo);
                break;
            }
            case 2: {
                this.getAssets();
                break;
            }
            case 1: {
                this.getToken();
                break;
            }
        }
        // Only handled codes reach this line; it records in the reply that no exception occurred.
        reply.writeNoException();
        return true;
    }
}
