package app.ads2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import app.binders.ObjectHandles;
import app.objects.ObjectHandle;

/**
 * Binder proxy where each method sends one transaction code and reads one reply value. Codes,
 * argument order and reply types must match the remote interface named by the descriptor. If any
 * of them shift, calls reach the wrong remote method or misread the reply.
 */
public final class UnifiedNativeAdMapperProxy extends BaseBinderProxy implements RemoteCallbacks {

    public UnifiedNativeAdMapperProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
    }

    @Override
    public void sendEvent(ObjectHandle event, ObjectHandle target, ObjectHandle page) throws RemoteException {
        Parcel parcel = obtainParcel();
        // The remote side reads the three handles by position, so this write order is fixed.
        ParcelUtil.writeBinder(parcel, event);
        ParcelUtil.writeBinder(parcel, target);
        ParcelUtil.writeBinder(parcel, page);
        // One-way: the call returns without waiting, and there is no reply parcel to read or
        // recycle.
        transactOneWay(21, parcel);
    }

    @Override
    public String getName() throws RemoteException {
        Parcel parcel = obtainParcel();
        // The reply replaces the request reference. It is recycled only after its string has been
        // read, because reading a recycled parcel is invalid.
        parcel = transact(9, parcel);
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public String getSource() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transact(7, parcel);
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public ObjectHandle getRequestWrapper() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transact(14, parcel);
        // The reply is passed to ObjectHandles.asCallback and is not recycled here.
        return ObjectHandles.asCallback(parcel);
    }

    @Override
    public String getDescription() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transact(10, parcel);
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public ObjectHandle getWrappedView() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transact(13, parcel);
        return ObjectHandles.asCallback(parcel);
    }

    @Override
    public void resetState() throws RemoteException {
        Parcel parcel = obtainParcel();
        // Sent with no arguments and no reply.
        transactOneWay(19, parcel);
    }

    @Override
    public String getVersion() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transact(2, parcel);
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public Bundle getExtras() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transact(16, parcel);
        Bundle bundle = ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
        parcel.recycle();
        return bundle;
    }

    @Override
    public List getItems() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transact(3, parcel);
        // ParcelUtil.classLoader must be able to load the class of every element in the returned
        // list.
        ArrayList items = parcel.readArrayList(ParcelUtil.classLoader);
        parcel.recycle();
        return items;
    }

    @Override
    public String getToken() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transact(6, parcel);
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public void attachWrapper(ObjectHandle wrapper) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeBinder(parcel, wrapper);
        transactOneWay(22, parcel);
    }

    @Override
    public AttributionInfo getImageInfo() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transact(12, parcel);
        // The binder is taken out before the parcel is recycled. The wrapped interface keeps only
        // the binder.
        IBinder binder = parcel.readStrongBinder();
        AttributionInfo info = AttributionInfoStub.asInterface(binder);
        parcel.recycle();
        return info;
    }

    @Override
    public boolean isEnabled() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transact(18, parcel);
        // Read with ParcelUtil.readBoolean, which has to match how the remote side writes
        // booleans.
        boolean value = ParcelUtil.readBoolean(parcel);
        parcel.recycle();
        return value;
    }

    @Override
    public IconDrawable getSession() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transact(5, parcel);
        IBinder binder = parcel.readStrongBinder();
        IconDrawable drawable = NativeAdImageStub.asInterface(binder);
        parcel.recycle();
        return drawable;
    }

    @Override
    public void bindWrapper(ObjectHandle wrapper) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtil.writeBinder(parcel, wrapper);
        transactOneWay(20, parcel);
    }

    @Override
    public float getRatio() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transact(24, parcel);
        // Codes 23 to 25 all return a single float.
        float value = parcel.readFloat();
        parcel.recycle();
        return value;
    }

    @Override
    public float getScale() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transact(25, parcel);
        float value = parcel.readFloat();
        parcel.recycle();
        return value;
    }

    @Override
    public ObjectHandle getOwnerWrapper() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transact(15, parcel);
        return ObjectHandles.asCallback(parcel);
    }

    @Override
    public boolean isReady() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transact(17, parcel);
        boolean value = ParcelUtil.readBoolean(parcel);
        parcel.recycle();
        return value;
    }

    @Override
    public float getOpacity() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transact(23, parcel);
        float value = parcel.readFloat();
        parcel.recycle();
        return value;
    }

    @Override
    public double getWeight() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transact(8, parcel);
        // The weight is read as a double, unlike the float getters. Reading it with the wrong
        // width would misparse the reply.
        double value = parcel.readDouble();
        parcel.recycle();
        return value;
    }

    @Override
    public String getPayload() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transact(4, parcel);
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public RemoteVideoController getPolicy() throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel = transact(11, parcel);
        IBinder binder = parcel.readStrongBinder();
        RemoteVideoController controller = VideoControllerStub.asInterface(binder);
        parcel.recycle();
        return controller;
    }
}
