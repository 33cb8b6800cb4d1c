/*
 * Binder client for a remote cache service. Each method writes one CacheRequest into a parcel and
 * sends it with a fixed transaction code, 1 to store and 2 to fetch. It then reads a
 * ParcelableFileHolder from the reply parcel.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class CacheServiceProxy extends BinderProxy implements IInterface {

	public CacheServiceProxy(IBinder binder) {
		super(binder, "com.google.android.gms.ads.internal.cache.ICacheService");
	}

	public final ParcelableFileHolder fetchFromCache(CacheRequest data) throws RemoteException {
		Parcel arg = obtainParcel();
		ParcelUtil.writeParcelable(arg, data);
		Parcel res = transactAndRead(2, arg);
		ParcelableFileHolder ret = ParcelUtil.readParcelable(res, ParcelableFileHolder.CREATOR);
		// The reply is recycled only after the holder has been read out of it.
		res.recycle();
		return ret;
	}

	public final ParcelableFileHolder storeInCache(CacheRequest adid) throws RemoteException {
		Parcel arg = obtainParcel();
		ParcelUtil.writeParcelable(arg, adid);
		Parcel res = transactAndRead(1, arg);
		ParcelableFileHolder ret = ParcelUtil.readParcelable(res, ParcelableFileHolder.CREATOR);
		res.recycle();
		return ret;
	}
}
