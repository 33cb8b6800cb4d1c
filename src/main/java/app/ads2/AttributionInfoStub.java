/*
 * Implements the receiving side of the attribution-info Binder interface. Its static asInterface
 * turns a Binder into an AttributionInfo, and dispatchTransact answers incoming calls by writing
 * the results of the subclass's getText or getIcons into the reply parcel.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * An abstract stub class that implements the AttributionInfo interface and handles
 * remote interface communication using AbstractStub and IInterface.
 */
public abstract class AttributionInfoStub extends AbstractStub implements AttributionInfo {
    public AttributionInfoStub() {
        // The descriptor passed up must match the one asInterface queries, so that a local lookup
        // finds this stub.
        super("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
    }

    public static AttributionInfo asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }

        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
        // If the binder is an AttributionInfo living in this process, it is used directly.
        // Otherwise calls go through a proxy that sends transactions.
        if (queryLocalInterface instanceof AttributionInfo) {
            return (AttributionInfo) queryLocalInterface;
        } else {
            return new AttributionInfoProxy(iBinder);
        }
    }

    @Override
    public final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // Transaction code 2 returns the text as a string, and code 3 returns the icon list.
        if (i == 2) {
            String text = getText();
            // The no-exception header goes in before the payload, because the reading side checks
            // for an exception first.
            parcel2.writeNoException();
            parcel2.writeString(text);
        } else if (i != 3) {
            // Returning false for any other code reports it as not handled.
            return false;
        } else {
            List<IconDrawable> icons = getIcons();
            parcel2.writeNoException();
            parcel2.writeList(icons);
        }

        return true;
    }
}
