/*
 * Acts as the client-side binder proxy for the measurement service interface. Each method fills a
 * parcel begun by newParcelWithToken with its arguments in a fixed order and sends it under a
 * numeric transaction code. Calls with nothing to return use transactNoResult. Calls that return
 * data use transactForResult, decode the reply into a list, string or byte array, then recycle it.
 * The argument order and the codes form the wire contract with the remote service, so reordering
 * writes or renumbering codes breaks decoding on the other side.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.ipc.ParcelUtils;
import app.config.RemoteProxy;

public final class MeasurementServiceProxy
        extends RemoteProxy
        implements ConsentService {

    /**
     * Binds the proxy to the given binder under the measurement service interface descriptor.
     */
    public MeasurementServiceProxy(IBinder binder) {

        super(binder,
                "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    // ======================
    // OUTBOUND (caller)
    // ======================

    @Override
    public void resetConsent(ConfigResult callback) throws RemoteException {

        Parcel p = newParcelWithToken();

        ParcelUtils.writeParcelable(p, callback);

        transactNoResult(6, p);
    }

    @Override
    public List<UserProperty> queryRecords(
            String origin,
            String state,
            String sku,
            boolean includeHidden
    ) throws RemoteException {

        Parcel p = newParcelWithToken();

        p.writeString(origin);
        p.writeString(state);
        p.writeString(sku);

        // The boolean is written as an int, 1 for true and 0 for false, as ParcelUtils.readBoolean
        // reads it.
        p.writeInt(includeHidden ? 1 : 0);

        Parcel reply =
                transactForResult(15, p);

        // createTypedArrayList rebuilds each element through UserProperty.CREATOR, so the reply
        // must hold a typed list of that type. Decoding happens before recycle because a recycled
        // parcel's contents can no longer be read.
        List<UserProperty> result =
                reply.createTypedArrayList(
                        UserProperty.CREATOR);

        reply.recycle();

        return result;
    }

    @Override
    public void applyBundle(Bundle bundle, ConfigResult callback) throws RemoteException {

        Parcel p = newParcelWithToken();

        ParcelUtils.writeParcelable(p, bundle);
        ParcelUtils.writeParcelable(p, callback);

        transactNoResult(19, p);
    }

    @Override
    public List<UserProperty> getRecords(
            ConfigResult callback,
            boolean includeHidden
    ) throws RemoteException {

        Parcel p = newParcelWithToken();

        ParcelUtils.writeParcelable(p, callback);
        // The flag uses the same int encoding as in queryRecords; writing it after the callback is
        // part of code 7's layout.
        p.writeInt(includeHidden ? 1 : 0);

        Parcel reply =
                transactForResult(7, p);

        List<UserProperty> result =
                reply.createTypedArrayList(
                        UserProperty.CREATOR);

        reply.recycle();

        return result;
    }

    @Override
    public void updateConsent(ConditionalEvent event) throws RemoteException {
        Parcel p = newParcelWithToken();
        ParcelUtils.writeParcelable(p, event);
        transactNoResult(13, p);
    }

    @Override
    public String getToken(ConfigResult callback)
            throws RemoteException {

        Parcel p = newParcelWithToken();

        ParcelUtils.writeParcelable(p, callback);

        Parcel reply =
                transactForResult(11, p);

        // The reply for code 11 holds a single string, read before the parcel is recycled.
        String token =
                reply.readString();

        reply.recycle();

        return token;
    }

    @Override
    public List<UserProperty> findRecords(
            String origin,
            String state,
            boolean includeHidden,
            ConfigResult callback
    ) throws RemoteException {

        // Unlike getRecords, the flag here comes before the callback; each code has its own
        // argument order, not one shared across methods.
        Parcel p = newParcelWithToken();

        p.writeString(origin);
        p.writeString(state);

        p.writeInt(includeHidden ? 1 : 0);

        ParcelUtils.writeParcelable(p, callback);

        Parcel reply =
                transactForResult(14, p);

        List<UserProperty> result =
                reply.createTypedArrayList(
                        UserProperty.CREATOR);

        reply.recycle();

        return result;
    }

    @Override
    public void saveRecord(
            UserProperty property,
            ConfigResult callback
    ) throws RemoteException {

        Parcel p = newParcelWithToken();

        ParcelUtils.writeParcelable(p, property);
        ParcelUtils.writeParcelable(p, callback);

        transactNoResult(2, p);
    }

    @Override
    public byte[] loadPayload(
            AppEvent2 event,
            String packageName
    ) throws RemoteException {

        Parcel p = newParcelWithToken();

        // The event goes through ParcelUtils while the package name follows as a plain string; the
        // reply is read back as one byte array.
        ParcelUtils.writeParcelable(p, event);
        p.writeString(packageName);

        Parcel reply =
                transactForResult(9, p);

        byte[] result =
                reply.createByteArray();

        reply.recycle();

        return result;
    }

    /**
     * Sends the same first two arguments as loadPayload plus a third string, under code 5, and
     * reads no reply.
     */
    @Override
    public void notifyListener(AppEvent2 event, String packageName, String s) throws RemoteException {
        Parcel p = newParcelWithToken();
        ParcelUtils.writeParcelable(p, event);
        p.writeString(packageName);
        p.writeString(s);
        transactNoResult(5, p);
    }

    @Override
    public List<ConditionalEvent> listConsents(
            String origin,
            String state,
            ConfigResult callback
    ) throws RemoteException {

        Parcel p = newParcelWithToken();

        p.writeString(origin);
        p.writeString(state);

        ParcelUtils.writeParcelable(p, callback);

        Parcel reply =
                transactForResult(16, p);

        // Codes 16 and 17 reply with ConditionalEvent lists rather than UserProperty, so the
        // CREATOR used must match the element type the service sends.
        List<ConditionalEvent> result =
                reply.createTypedArrayList(
                        ConditionalEvent.CREATOR);

        reply.recycle();

        return result;
    }

    @Override
    public List<ConditionalEvent> listStates(
            String origin,
            String state,
            String sku
    ) throws RemoteException {

        Parcel p = newParcelWithToken();

        p.writeString(origin);
        p.writeString(state);
        p.writeString(sku);

        Parcel reply =
                transactForResult(17, p);

        List<ConditionalEvent> result =
                reply.createTypedArrayList(
                        ConditionalEvent.CREATOR);

        reply.recycle();

        return result;
    }

    @Override
    public void cancelSync(ConfigResult callback)
            throws RemoteException {

        Parcel p = newParcelWithToken();

        ParcelUtils.writeParcelable(p, callback);

        // The payload is identical to startSync, resetConsent and disconnect; only code 18 tells
        // the request apart.
        transactNoResult(18, p);
    }

    @Override
    public void startSync(ConfigResult callback)
            throws RemoteException {

        Parcel p = newParcelWithToken();

        ParcelUtils.writeParcelable(p, callback);

        transactNoResult(4, p);
    }

    @Override
    public void writeState(
            ConditionalEvent event,
            ConfigResult callback
    ) throws RemoteException {

        Parcel p = newParcelWithToken();

        ParcelUtils.writeParcelable(p, event);
        ParcelUtils.writeParcelable(p, callback);

        transactNoResult(12, p);
    }

    @Override
    public void recordEvent(
            long timestamp,
            String origin,
            String state,
            String sku
    ) throws RemoteException {

        Parcel p = newParcelWithToken();

        // The timestamp goes first as a raw long, ahead of the three strings, matching code 10's
        // layout.
        p.writeLong(timestamp);
        p.writeString(origin);
        p.writeString(state);
        p.writeString(sku);

        transactNoResult(10, p);
    }

    @Override
    public void registerListener(
            AppEvent2 event,
            ConfigResult callback
    ) throws RemoteException {

        Parcel p = newParcelWithToken();

        ParcelUtils.writeParcelable(p, event);
        ParcelUtils.writeParcelable(p, callback);

        transactNoResult(1, p);
    }

    @Override
    public void disconnect(ConfigResult callback)
            throws RemoteException {

        Parcel p = newParcelWithToken();

        ParcelUtils.writeParcelable(p, callback);

        transactNoResult(20, p);
    }
}
