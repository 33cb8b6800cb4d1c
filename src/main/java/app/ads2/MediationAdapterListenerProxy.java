/*
 * Client-side proxy for the mediation adapter listener Binder interface: each method gets a
 * parcel, writes its arguments in order and sends it with a fixed transaction code that the remote
 * side must map to the same call.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediationAdapterListenerProxy extends BinderProxy implements AdCallback {
	public MediationAdapterListenerProxy(IBinder binder) {
		super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
	}
	
	@Override
	public void onAdLoaded(AdError2 error) throws RemoteException {
		Parcel data = obtainParcel();
		// The error goes through ParcelUtil's request writer and is sent as code 24; onAdRewarded
		// uses the same encoding with code 23, so only the code tells them apart.
		ParcelUtil.writeRequest(data, error);
		transact(24, data);
	}
	
	@Override
	public void onAdError(int errorCode, String errorMessage) throws RemoteException {
		Parcel data = obtainParcel();
		// Code first, then message; the receiver must read them in this same order.
		data.writeInt(errorCode);
		data.writeString(errorMessage);
		transact(22, data);
	}
	
	@Override
	public void onAdImpression(AdView adView, String message) throws RemoteException {
		Parcel data = obtainParcel();
		// The view is written as a Binder interface reference, followed by the message string, and
		// sent as code 10.
		ParcelUtil.writeInterface(data, adView);
		data.writeString(message);
		transact(10, data);
	}
	
	@Override
	public void onAdClosed() throws RemoteException {
		Parcel data = obtainParcel();
		transact(6, data);
	}
	
	@Override
	public void onAdOpened() throws RemoteException {
		Parcel data = obtainParcel();
		transact(15, data);
	}
	
	@Override
	public void loadAd() throws RemoteException {
		Parcel data = obtainParcel();
		// Codes in use are not contiguous, running from 1 to 24 with gaps, so each one must match
		// the receiver exactly rather than by position.
		transact(1, data);
	}
	
	@Override
	public void setErrorCode(int errorCode) throws RemoteException {
		Parcel data = obtainParcel();
		data.writeInt(errorCode);
		transact(3, data);
	}
	
	@Override
	public void onAdLeftApplication() throws RemoteException {
		Parcel data = obtainParcel();
		transact(2, data);
	}
	
	@Override
	public void showAd() throws RemoteException {
		Parcel data = obtainParcel();
		transact(5, data);
	}
	
	@Override
	public void destroyAd() throws RemoteException {
		Parcel data = obtainParcel();
		transact(13, data);
	}
	
	@Override
	public void setAdUnitId(String adUnit) throws RemoteException {
		Parcel data = obtainParcel();
		// The ad unit id is the only argument and travels with code 21.
		data.writeString(adUnit);
		transact(21, data);
	}
	
	@Override
	public void pauseAd() throws RemoteException {
		Parcel data = obtainParcel();
		transact(20, data);
	}
	
	@Override
	public void resumeAd() throws RemoteException {
		Parcel data = obtainParcel();
		transact(4, data);
	}
	
	@Override
	public void refreshAd() throws RemoteException {
		Parcel data = obtainParcel();
		transact(18, data);
	}
	
	@Override
	public void setAdParams(String key, String value) throws RemoteException {
		Parcel data = obtainParcel();
		// Key is written before value, so swapping them on either side would mix the pair up.
		data.writeString(key);
		data.writeString(value);
		transact(9, data);
	}
	
	@Override
	public void isAdReady() throws RemoteException {
		Parcel data = obtainParcel();
		transact(8, data);
	}
	
	@Override
	public void cancelAd() throws RemoteException {
		Parcel data = obtainParcel();
		transact(11, data);
	}
	
	@Override
	public void onAdRewarded(AdError2 error) throws RemoteException {
		Parcel data = obtainParcel();
		ParcelUtil.writeRequest(data, error);
		transact(23, data);
	}
	
	@Override
	public void onAdMetadata(AdInfoService info) throws RemoteException {
		Parcel data = obtainParcel();
		// The info object is written as an interface reference and sent as code 16.
		ParcelUtil.writeInterface(data, info);
		transact(16, data);
	}
	
	@Override
	public void onAdClicked(AdResponseInfo adView) throws RemoteException {
		throw null;
	}
	
	@Override
	public void setAdState(int recorded) throws RemoteException {
		throw null;
	}
}
