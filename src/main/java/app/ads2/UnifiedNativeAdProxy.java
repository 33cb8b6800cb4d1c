/*
 * Forwards every NativeAdAssetSource call to a binder in another process. Each method sends its
 * own transaction code. Calls that return a value go through transactAndRead, while calls with
 * nothing to return use transact alone. The private helpers each build the request parcel,
 * transact, read one typed value from the reply, and then recycle the reply. Returned interfaces
 * arrive as raw binders and are wrapped by the matching stub's asInterface before they reach the
 * caller.
 */
package app.ads2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

import java.util.List;

/**
 * Reaches a unified native ad in another process. Each call sends the transaction code that
 * NativeAdBinderStub serves it under and reads the reply in the form the stub writes it.
 */
public final class UnifiedNativeAdProxy extends BinderProxy implements NativeAdAssetSource {
    public UnifiedNativeAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
    }

    /**
     * Sends an empty request under the given code and returns the single string the reply carries.
     * Headline, body, call to action, advertiser, store, price and adapter class name share it.
     */
    private String readString(int code) throws RemoteException {
        Parcel reply = transactAndRead(code, obtainParcel());
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    /**
     * Rebuilds an untyped ArrayList from the reply, using ParcelUtil's class loader to recreate
     * its elements. Images (3) and available assets (23) use it.
     */
    private List readList(int code) throws RemoteException {
        Parcel reply = transactAndRead(code, obtainParcel());
        List value = reply.readArrayList(ParcelUtil.classLoader);
        reply.recycle();
        return value;
    }

    /**
     * Returns the reply's strong binder unwrapped, so each caller turns it into its own interface
     * type. The binder can be null when the reply holds none.
     */
    private IBinder readBinder(int code) throws RemoteException {
        Parcel reply = transactAndRead(code, obtainParcel());
        IBinder value = reply.readStrongBinder();
        reply.recycle();
        return value;
    }

    /**
     * Writes the bundle with ParcelUtil and reads no value back. Click (15) and touch reporting
     * (17) use it.
     */
    private void sendBundle(int code, Bundle params) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeBundle(data, params);
        transact(code, data);
    }

    /**
     * Writes the listener's binder so that the other process can call back into it. The listener
     * setters 21, 25, 26 and 32 use it.
     */
    private void sendInterface(int code, Object listener) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeStrongInterface(data, listener);
        transact(code, data);
    }

    @Override
    public final String getHeadline() throws RemoteException {
        return readString(2);
    }

    @Override
    public final List getImages() throws RemoteException {
        return readList(3);
    }

    @Override
    public final String getBody() throws RemoteException {
        return readString(4);
    }

    @Override
    public final IconDrawable getIcon() throws RemoteException {
        // The icon comes back as a binder, which NativeAdImageStub turns into an IconDrawable.
        return NativeAdImageStub.asInterface(readBinder(5));
    }

    @Override
    public final String getCallToAction() throws RemoteException {
        return readString(6);
    }

    @Override
    public final String getAdvertiser() throws RemoteException {
        return readString(7);
    }

    @Override
    public final double getStarRating() throws RemoteException {
        // A double has no helper, so the reply is read and recycled inline.
        Parcel reply = transactAndRead(8, obtainParcel());
        double value = reply.readDouble();
        reply.recycle();
        return value;
    }

    @Override
    public final String getStore() throws RemoteException {
        return readString(9);
    }

    @Override
    public final String getPrice() throws RemoteException {
        return readString(10);
    }

    @Override
    public final VideoController getVideoController() throws RemoteException {
        return VideoControllerStub.asInterface(readBinder(11));
    }

    @Override
    public final String getMediationAdapterClassName() throws RemoteException {
        return readString(12);
    }

    @Override
    public final void recordImpression() throws RemoteException {
        // Only the code is sent: the request carries no arguments and no reply value is read.
        transact(13, obtainParcel());
    }

    @Override
    public final AttributionInfo getAttributionInfo() throws RemoteException {
        return AttributionInfoStub.asInterface(readBinder(14));
    }

    @Override
    public final void performClick(Bundle params) throws RemoteException {
        sendBundle(15, params);
    }

    @Override
    public final boolean shouldRecordImpression(Bundle params) throws RemoteException {
        // Code 16 is the only call that both sends a bundle and reads a reply value.
        Parcel data = obtainParcel();
        ParcelUtil.writeBundle(data, params);
        Parcel reply = transactAndRead(16, data);
        // The stub answers this code with a plain int, 1 or 0.
        boolean value = reply.readInt() != 0;
        reply.recycle();
        return value;
    }

    @Override
    public final void reportTouchEvent(Bundle params) throws RemoteException {
        sendBundle(17, params);
    }

    @Override
    public final CertificateCallback getMediaContent() throws RemoteException {
        return CertificateCallback.callbackStub.asInterface(readBinder(18));
    }

    @Override
    public final CertificateCallback getMediaView() throws RemoteException {
        return CertificateCallback.callbackStub.asInterface(readBinder(19));
    }

    @Override
    public final Bundle getExtras() throws RemoteException {
        Parcel reply = transactAndRead(20, obtainParcel());
        // The extras come through ParcelUtil.readParcelable with Bundle.CREATOR rather than a
        // plain bundle read.
        Bundle bundle = ParcelUtil.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }

    @Override
    public final void setUnconfirmedClickListener(UnconfirmedClickListener listener) throws RemoteException {
        sendInterface(21, listener);
    }

    @Override
    public final void destroy() throws RemoteException {
        transact(22, obtainParcel());
    }

    @Override
    public final List getAvailableAssets() throws RemoteException {
        return readList(23);
    }

    @Override
    public final boolean isCustomClick() throws RemoteException {
        Parcel reply = transactAndRead(24, obtainParcel());
        // Reads through ParcelUtil.readBoolean, unlike code 16, which reads a raw int.
        boolean value = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return value;
    }

    @Override
    public final void setMuteThisAdListener(IdentifierService listener) throws RemoteException {
        sendInterface(25, listener);
    }

    @Override
    public final void setAdClickListener(RemoteCallback2 listener) throws RemoteException {
        sendInterface(26, listener);
    }

    @Override
    public final void pause() throws RemoteException {
        transact(27, obtainParcel());
    }

    @Override
    public final void resume() throws RemoteException {
        transact(28, obtainParcel());
    }

    @Override
    public final IAdVideoController getMediaController() throws RemoteException {
        // A null binder yields null. A local object registered under the media-content descriptor
        // that already implements IAdVideoController is used directly. Any other binder is wrapped
        // in a MediaContentProxy.
        IBinder binder = readBinder(29);
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IMediaContent");
        return local instanceof IAdVideoController ? (IAdVideoController) local : new MediaContentProxy(binder);
    }

    @Override
    public final boolean hasPendingClick() throws RemoteException {
        Parcel reply = transactAndRead(30, obtainParcel());
        boolean value = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return value;
    }

    @Override
    public final NativeAdComponents getComponents() throws RemoteException {
        IBinder binder = readBinder(31);
        // No client for a remote NativeAdComponents exists; an in-process binder is the object itself.
        return binder instanceof NativeAdComponents ? (NativeAdComponents) binder : null;
    }

    @Override
    public final void setNativeListener(ResultCallbackInterface listener) throws RemoteException {
        // Registers the native listener under the last code, 32.
        sendInterface(32, listener);
    }
}
