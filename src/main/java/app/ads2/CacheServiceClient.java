package app.ads2;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import ads.signals.ServiceClientBase;
import app.ads.AdConstants;
import app.cert.ServiceClient;
import app.parcel.Feature;

public final class CacheServiceClient extends ServiceClientBase {
    public CacheServiceClient(Context context, Looper looper, ServiceClient.ProgressCallbacks progressCallbacks, ServiceClient.ResultCallback resultCallback) {
        super(ContextHelper.resolve(context), looper, 123, progressCallbacks, resultCallback);
    }

    public final CacheServiceProxy getService2() throws DeadObjectException {
        return (CacheServiceProxy) super.getService();
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.cache.ICacheService");
        return queryLocalInterface instanceof CacheServiceProxy ? (CacheServiceProxy) queryLocalInterface : new CacheServiceProxy(iBinder);
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return AdConstants.ADDITIONAL_VIDEO_CSI_FLAGS;
    }

    @Override
    public final String getInterfaceDescriptor() {
        return "com.google.android.gms.ads.internal.cache.ICacheService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.ads.service.CACHE";
    }

    public final boolean isAvailable() {
        Feature[] featureArr;
        if (this.serviceResponse == null) {
            featureArr = null;
        } else {
            featureArr = this.serviceResponse.serviceFeatures;
        }
        if (!FlagsHolder.instance.flags.get(Flags2.CACHE_SERVICE_ENABLED).booleanValue()) {
            return false;
        }
        Feature feature = AdConstants.ADDITIONAL_VIDEO_CSI;
        int i = 0;
        int length = featureArr != null ? featureArr.length : 0;
        while (true) {
            if (i >= length) {
                i = -1;
                break;
            } else if (Util.areEqual(featureArr[i], feature)) {
                break;
            } else {
                i++;
            }
        }
        if (i < 0) {
            return false;
        }
        return true;
    }
}
