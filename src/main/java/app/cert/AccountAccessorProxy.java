/*
 * Calls a remote account accessor through its binder: getAccount sends transaction 2, reads an
 * Account from the reply and recycles the reply before returning it.
 */
package app.cert;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.ParcelUtils;
import app.ipc.RemoteInterfaceProxy;

/** Client-side proxy of a remote {@link AccountAccessor}. */
public final class AccountAccessorProxy extends RemoteInterfaceProxy implements AccountAccessor {

    public AccountAccessorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IAccountAccessor");
    }

    /** Transaction 2 replies with the account. */
    @Override
    public final Account getAccount() throws RemoteException {
        Parcel reply = transact(2, obtainRequestParcel());
        Account account = ParcelUtils.readParcelable(reply, Account.CREATOR);
        // The account has already been read out, so the reply can go back to the parcel pool.
        reply.recycle();
        return account;
    }
}
