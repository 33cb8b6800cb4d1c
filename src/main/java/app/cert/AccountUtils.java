package app.cert;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;
import android.util.Log;

/** Reads accounts from account accessors. */
public final class AccountUtils {

    private AccountUtils() {
    }

    /**
     * Asks the accessor for its account under this process's own identity; null for a null
     * accessor or one whose process has died.
     */
    public static Account toAccount(AccountAccessor accessor) {
        if (accessor == null) {
            return null;
        }
        long identity = Binder.clearCallingIdentity();
        try {
            return accessor.getAccount();
        } catch (RemoteException e) {
            Log.w("AccountAccessor", "Remote account accessor probably died");
            return null;
        } finally {
            Binder.restoreCallingIdentity(identity);
        }
    }
}
