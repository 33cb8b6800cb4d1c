/*
 * Relays a single URI result to a RequestCallback by wrapping it in a one-element list. Failures
 * become an "Internal error: " message. Remote exceptions from the callback are logged, not
 * rethrown.
 */
package ads.internal;

import android.net.Uri;
import android.os.RemoteException;

import adcore.RequestCallback;
import app.ads2.ResultCallback7;
import util.AppLogs;

import java.util.Collections;

import javax.annotation.Nonnull;

public final class SingleUriCallback implements ResultCallback7
{
    public final RequestCallback callback;

    public SingleUriCallback(RequestCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onSuccess(@Nonnull Object o)
    {
        Uri result = (Uri) o;
        try
        {
            // Collections.singletonList gives an immutable list of size one, so the receiver gets
            // the same list type as for a multi-URI result.
            callback.onUris(Collections.singletonList(result));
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
            RequestCallback callback = this.callback;
            String message = String.valueOf(t.getMessage());
            callback.onError(message.length() != 0
                    ? "Internal error: ".concat(message)
                    : new String("Internal error: "));
        }
        catch (RemoteException e)
        {
            AppLogs.logError("", e);
        }
    }
}
