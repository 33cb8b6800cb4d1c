/*
 * Adapts an ErrorListener to a future: each ClientException passed to onError is set as the
 * exception of the wrapped SettableFutureImpl.
 */
package ads.display;

import app.ads2.ClientException;
import app.ads2.ErrorListener;
import app.ads2.SettableFutureImpl;

public final class ListenerForwarder implements ErrorListener {
    public final SettableFutureImpl listener;

    public ListenerForwarder(SettableFutureImpl futureImpl) {
        this.listener = futureImpl;
    }

    @Override
    public final void onError(ClientException clientException) {
        this.listener.setException(clientException);
    }
}
