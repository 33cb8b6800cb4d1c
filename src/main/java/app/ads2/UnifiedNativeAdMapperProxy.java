/*
 * Client-side proxy for a native ad mapper on the other end of a Binder. Each method obtains a
 * parcel, writes any arguments, and sends it under a fixed transaction code. Getters use
 * transactAndRead and read one typed value from the reply, while the void calls use
 * sendTransaction and read nothing. The remote side selects the method by code alone, so each code
 * and reply type must match what it writes. Binders in replies are wrapped through the matching
 * stub's asInterface.
 */
package app.ads2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.dynamic.CertificateCallback;

public final class UnifiedNativeAdMapperProxy extends BinderProxy implements RemoteCallbacks {

    /**
     * Codes run from 2 to 25 with no gaps: advertiser 2, images 3, store 4, icon 5, price 6, body
     * 7, star rating 8, headline 9, call to action 10, video controller 11, attribution 12, media
     * 13, ad object 14, ad choices 15, extras 16, handles clicks 17, video content 18, destroy 19,
     * untrack 20, register 21, click 22, current time 23, aspect ratio 24, duration 25.
     */
    public UnifiedNativeAdMapperProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
    }

    /**
     * Writes the three wrappers as binders in event, target, page order and sends them without
     * reading a reply.
     */
    @Override
    public void registerViews(CertificateCallback event, CertificateCallback target, CertificateCallback page) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeBinder(parcel, event);
        ParcelUtil.writeBinder(parcel, target);
        ParcelUtil.writeBinder(parcel, page);
        sendTransaction(21, parcel);
    }

    @Override
    public String getHeadline() throws RemoteException {
        Parcel parcel = obtainParcel();
        // From here the variable holds the reply parcel, and that reply is the one recycled below.
        parcel = transactAndRead(9, parcel);
        // Parcel.readString returns null if the remote wrote a null string.
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public String getBody() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transactAndRead(7, parcel);
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public CertificateCallback getAdObject() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transactAndRead(14, parcel);
        // The reply's binder is wrapped; the reply is recycled after the binder is read.
        CertificateCallback callback = CertificateCallback.callbackStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return callback;
    }

    @Override
    public String getCallToAction() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transactAndRead(10, parcel);
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public CertificateCallback getMediaContent() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transactAndRead(13, parcel);
        CertificateCallback callback = CertificateCallback.callbackStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return callback;
    }

    @Override
    public void destroy() throws RemoteException {
        Parcel parcel = obtainParcel();
        // destroy sends an empty request and expects no reply.
        sendTransaction(19, parcel);
    }

    @Override
    public String getAdvertiser() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transactAndRead(2, parcel);
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public Bundle getExtras() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transactAndRead(16, parcel);
        // The bundle is rebuilt through ParcelUtil with Bundle.CREATOR.
        Bundle bundle = ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
        parcel.recycle();
        return bundle;
    }

    @Override
    public List getImages() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transactAndRead(3, parcel);
        // readArrayList resolves any parcelable elements with ParcelUtil's class loader, and the
        // raw, untyped list is returned.
        ArrayList items = parcel.readArrayList(ParcelUtil.classLoader);
        parcel.recycle();
        return items;
    }

    @Override
    public String getPrice() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transactAndRead(6, parcel);
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    /**
     * recordClick and untrackView each send a single wrapper binder, under codes 22 and 20.
     */
    @Override
    public void recordClick(CertificateCallback wrapper) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeBinder(parcel, wrapper);
        sendTransaction(22, parcel);
    }

    @Override
    public AttributionInfo getAttributionInfo() throws RemoteException {
        Parcel parcel = obtainParcel();
        // Attribution info, icon and video controller each return a raw binder, wrapped by its own
        // stub rather than by CertificateCallback.
        parcel = transactAndRead(12, parcel);
        IBinder binder = parcel.readStrongBinder();
        AttributionInfo info = AttributionInfoStub.asInterface(binder);
        parcel.recycle();
        return info;
    }

    @Override
    public boolean hasVideoContent() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transactAndRead(18, parcel);
        // hasVideoContent and handlesClicks both decode their flag through ParcelUtil.readBoolean.
        boolean value = ParcelUtil.readBoolean(parcel);
        parcel.recycle();
        return value;
    }

    @Override
    public IconDrawable getIcon() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transactAndRead(5, parcel);
        IBinder binder = parcel.readStrongBinder();
        IconDrawable drawable = NativeAdImageStub.asInterface(binder);
        parcel.recycle();
        return drawable;
    }

    @Override
    public void untrackView(CertificateCallback wrapper) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeBinder(parcel, wrapper);
        sendTransaction(20, parcel);
    }

    /**
     * getAspectRatio, getDuration and getCurrentTime each read a single float.
     */
    @Override
    public float getAspectRatio() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transactAndRead(24, parcel);
        float value = parcel.readFloat();
        parcel.recycle();
        return value;
    }

    @Override
    public float getDuration() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transactAndRead(25, parcel);
        float value = parcel.readFloat();
        parcel.recycle();
        return value;
    }

    @Override
    public CertificateCallback getAdChoicesContent() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transactAndRead(15, parcel);
        CertificateCallback callback = CertificateCallback.callbackStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return callback;
    }

    @Override
    public boolean handlesClicks() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transactAndRead(17, parcel);
        boolean value = ParcelUtil.readBoolean(parcel);
        parcel.recycle();
        return value;
    }

    @Override
    public float getCurrentTime() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transactAndRead(23, parcel);
        float value = parcel.readFloat();
        parcel.recycle();
        return value;
    }

    /**
     * Star rating is the only double in this interface, so reading it with readFloat would misread
     * the reply.
     */
    @Override
    public double getStarRating() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transactAndRead(8, parcel);
        double value = parcel.readDouble();
        parcel.recycle();
        return value;
    }

    @Override
    public String getStore() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transactAndRead(4, parcel);
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public VideoController getVideoController() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transactAndRead(11, parcel);
        IBinder binder = parcel.readStrongBinder();
        VideoController controller = VideoControllerStub.asInterface(binder);
        parcel.recycle();
        return controller;
    }
}
