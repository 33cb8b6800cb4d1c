package app.cert;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import app.ipc.RemoteInterfaceStub;

/** Binder interface that supplies an account. */
public interface AccountAccessor extends IInterface {

  /** Returns the {@link Account} provided by this binder. */
  @RecentlyNonNull
  Account getAccount() throws RemoteException;

  /** Binder stub for {@link AccountAccessor}. */
  public abstract class Stub extends RemoteInterfaceStub implements AccountAccessor {

    /** Convert a binder object to an instance of {@link AccountAccessor}. */
    @RecentlyNonNull
    public static AccountAccessor asInterface(@RecentlyNonNull IBinder binder) {
      // A binder from the same process returns its local object, which is used directly; any other
      // binder is wrapped in an AccountAccessorProxy.
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
      return iInterface instanceof AccountAccessor
          ? (AccountAccessor) iInterface : new AccountAccessorProxy(binder);
    }

    protected Stub() {
      super("com.google.android.gms.common.internal.IAccountAccessor");
    }
  }
}
