/*
 * Declares the binder calls on a remote native ad loader builder: the setters register listeners,
 * callbacks and options for the ads to be loaded, and build returns the resulting loader. Any call
 * may throw RemoteException when the remote call fails.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import app.formats.AdSizeConfig;
import app.formats.ContentInfo;

/**
 * The ad loader builder interface (com.google.android.gms.ads.internal.client.IAdLoaderBuilder):
 * the listeners and options of a native ad loader, then build. AdLoaderBuilderStub is its
 * receiving side.
 */
public interface AdLoaderBuilder extends IInterface {
    RemoteAdLoader build() throws RemoteException;

    void setAdListener(ResultCallback5 listener) throws RemoteException;

    void setAppEventListener(NativeAdCallback3 listener) throws RemoteException;

    void setContentAdLoadedListener(IAdCallback listener) throws RemoteException;

    /**
     * Registers listeners for one custom template id; its click listener is typed only as a plain
     * IInterface.
     */
    void addCustomTemplateAd(String templateId, IAdResponseCallback loadedListener, IInterface clickListener) throws RemoteException;

    void setMuteState(ParcelableFlags muteState) throws RemoteException;

    void setCorrelationIdProvider(CorrelationIdProviderProxy provider) throws RemoteException;

    /**
     * The publisher view listener is passed together with an ad size.
     */
    void setPublisherAdViewListener(IDelegateCallback listener, AdLayoutParams adSize) throws RemoteException;

    void setContentInfo(ContentInfo contentInfo) throws RemoteException;

    void setUnifiedNativeAdLoadedListener(ServiceCallback listener) throws RemoteException;

    void setInfo(ParcelableInfo info) throws RemoteException;

    void setInstreamAdLoadCallback(SessionCallbackInterface callback) throws RemoteException;

    void setAdSizeConfig(AdSizeConfig config) throws RemoteException;
}
