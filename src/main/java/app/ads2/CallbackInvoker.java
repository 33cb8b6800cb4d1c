/*
 * Deferred remote call that, when accepted, passes its stored package name and action to a
 * CallbackClient's dispatch.
 */
package app.ads2;

import android.os.RemoteException;

public final class CallbackInvoker implements ThrowingConsumer {
    public final String action;
    public final String packageName;

    /**
     * The first argument is the package name and the second the action.
     */
    public CallbackInvoker(String str, String str2) {
        this.packageName = str;
        this.action = str2;
    }

    @Override
    public final void accept(Object obj) throws RemoteException {
        ((CallbackClient) obj).dispatch(this.packageName, this.action);
    }
}
