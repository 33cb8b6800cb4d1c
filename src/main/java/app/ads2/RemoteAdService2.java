/*
 * Declares the calls of a remote ad service as an Android binder interface. Each call may throw
 * RemoteException when the call across processes fails, so callers must handle that exception on
 * every use. loadAd and showAd take the same request and receiver types.
 */
package app.ads2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

public interface RemoteAdService2 extends IInterface {

    void setCallback(ResultCallbackInterface callback) throws RemoteException;
    void recordEvent(ObjectWrapper eventSet) throws RemoteException;
    MetaInfo getInfo() throws RemoteException;
    void showAd(LocationRecord statsRequest, Receiver iAdService) throws RemoteException;
    Bundle getExtras() throws RemoteException;
    void setTrackingEnabled(ObjectWrapper eventSet, boolean enabled) throws RemoteException;
    void addListener(IAdService adService) throws RemoteException;
    String getAdUnitId() throws RemoteException;
    void setEventListener(ParcelableKeyValue keyValuePair) throws RemoteException;
    void setRewardListener(RewardListener rewardListener) throws RemoteException;
    NativeAdComponents getVersion() throws RemoteException;
    boolean isReady() throws RemoteException;
    void loadAd(LocationRecord statsRequest, Receiver iAdService) throws RemoteException;
    void setMuted(boolean muted) throws RemoteException;
    void setListener(RemoteCallback3 listener) throws RemoteException;

}
