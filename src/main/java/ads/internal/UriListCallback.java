/*
 * Relays a list of URIs to a RequestCallback unchanged and turns failures into "Internal error: "
 * plus the exception message. Remote exceptions from the callback are logged.
 */
package ads.internal;

import android.os.RemoteException;

import adcore.RequestCallback;
import app.ads2.ResultCallback7;
import util.AppLogs;

import java.util.ArrayList;

import javax.annotation.Nonnull;

public final class UriListCallback implements ResultCallback7
{
    public final RequestCallback callback;

    public UriListCallback(RequestCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onSuccess(@Nonnull Object o)
    {
        // The result must be an ArrayList; any other type throws ClassCastException before the try
        // block.
        ArrayList result = (ArrayList) o;
        try
        {
            callback.onUris(result);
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
            // String.valueOf turns a null message into "null", so the bare prefix is sent only for
            // an empty message.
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
