/*
 * Forwards the outcome of a signal request to a ResourceListener. On success it chooses between
 * the extended and the plain signal callbacks, using shared flags and the manager's version code.
 * On failure it sends an error message. Remote exceptions from the listener are logged, not
 * rethrown.
 */
package ads.internal;

import android.os.RemoteException;

import adcore.AdClientState;
import adcore.Flags;
import app.ads2.ResourceListener;
import app.ads2.ResultCallback7;
import util.AppLogs;

public final class AdLoadCallback implements ResultCallback7
{
    public final AdRequestManager service;
    public final ResourceListener callback;

    public AdLoadCallback(AdRequestManager service, ResourceListener callback)
    {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o)
    {
        // A null result is allowed: each branch below then passes nulls for every argument instead
        // of reading fields.
        SignalRequest result = (SignalRequest) o;
        try
        {
            // The extended callback is used only when enabled and the version is high enough.
            if (AdClientState.instance.flags.get(Flags.SIGNALS_WITH_EXTRAS_ENABLED).booleanValue()
                    && service.versionInfo.versionCode
                    >= AdClientState.instance.flags.get(Flags.SIGNALS_WITH_EXTRAS_MIN_VERSION).intValue())
            {
                if (result == null)
                {
                    callback.onSignalsWithExtras(null, null, null);
                }
                else
                {
                    // Only this branch passes extras; the plain callback in the else branch gets
                    // the params and the signal value alone.
                    callback.onSignalsWithExtras(
                            result.params, result.signalValue, result.extras);
                }
            }
            else
            {
                if (result == null)
                {
                    callback.onSignals(null, null);
                }
                else
                {
                    callback.onSignals(result.params, result.signalValue);
                }
            }
        }
        catch (RemoteException e)
        {
            AppLogs.logError("", e);
        }
    }

    @Override
    public void onFailure(Throwable t)
    {
        try
        {
            ResourceListener callback = this.callback;
            // String.valueOf turns a null message into the text "null", so the bare prefix is sent
            // only when the message is empty. For example, a message "timeout" yields "Internal
            // error. timeout".
            String message = String.valueOf(t.getMessage());
            callback.onError(message.length() != 0
                    ? "Internal error. ".concat(message)
                    : new String("Internal error. "));
        }
        catch (RemoteException e)
        {
            AppLogs.logError("", e);
        }
    }
}
