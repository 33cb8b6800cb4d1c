/*
 * Binder-facing interface for an ad object that is driven across process boundaries, so every
 * method declares RemoteException. It groups setters for callbacks, listeners and request
 * settings; lifecycle notifications such as loaded, opened, closed, completed and impressed; and
 * getters for ids, extras, native components and the video controller. Several getters return the
 * same types that the setters accept.
 */
package app.ads2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

public interface IAdCallback3
extends IInterface {
    public void addCallback(ResultCallback10 callback) throws RemoteException;

    public void setResultCallback(ResultCallbackInterface callback) throws RemoteException;

    public void addResultCallback(ResultCallback5 callback) throws RemoteException;

    public void onAppEvent(LocationRecord record, ResultCallback6 callback) throws RemoteException;

    public void onAdMetadataChanged(ResultCallback2 callback) throws RemoteException;

    public void onAdFailedToLoad(ResultCallback3 callback) throws RemoteException;

    public void setAdOverlay(CertificateCallback overlay) throws RemoteException;

    public void setPlaybackFlags(ParcelableFlags flags) throws RemoteException;

    public boolean isTestMode() throws RemoteException;

    public void setImmersiveMode(boolean enabled) throws RemoteException;

    public void setMarkerListener(MarkerService listener) throws RemoteException;

    public void setMuted(boolean muted) throws RemoteException;

    public void setSizeProvider(SizeProvider provider) throws RemoteException;

    public void bindService(AdsServiceInterface service, String name) throws RemoteException;

    public void setAdFormat(ProxyHolder format) throws RemoteException;

    public void onAdFailedToShow(ResultCallback4 callback) throws RemoteException;

    public void onAdClosed() throws RemoteException;

    public void onAdOpened() throws RemoteException;

    /**
     * Returns a ResultCallback5, the type that addResultCallback accepts.
     */
    public ResultCallback5 getErrorCallback() throws RemoteException;

    public void setCorrelationId(CorrelationIdProviderProxy provider) throws RemoteException;

    /**
     * Returns a ResultCallback4, the type that onAdFailedToShow accepts.
     */
    public ResultCallback4 getAdRequestCallback() throws RemoteException;

    public void setPlacement(String placement) throws RemoteException;

    public String getAdUnitId() throws RemoteException;

    public VideoController getVideoController() throws RemoteException;

    public void onAdCompleted() throws RemoteException;

    public void onAdLoaded(AdLoadCallback callback) throws RemoteException;

    public void destroy() throws RemoteException;

    public void onAdRewardChanged(ParcelableInt reward) throws RemoteException;

    public void setAppOpenLoadCallback(Stub callback) throws RemoteException;

    public String getMediationAdapter() throws RemoteException;

    public void setAdUnit(String adUnit) throws RemoteException;

    public boolean isAdVisible() throws RemoteException;

    public void setAdRequest(AdRequestBinder request) throws RemoteException;

    /**
     * Takes the same LocationRecord type as onAppEvent and answers with a flag.
     */
    public boolean shouldShow(LocationRecord record) throws RemoteException;

    public String getResponseId() throws RemoteException;

    public NativeAdComponents getNativeComponents() throws RemoteException;

    public Bundle getExtras() throws RemoteException;

    public void onAdImpressed() throws RemoteException;

    public void setAppOpenOrientation(IntParcelable duration) throws RemoteException;

    /**
     * Returns an IntParcelable, the type that setAppOpenOrientation accepts.
     */
    public IntParcelable getAdFetchDuration() throws RemoteException;

    /**
     * Returns a CertificateCallback, the type that setAdOverlay accepts.
     */
    public CertificateCallback getAdResponse() throws RemoteException;
}
