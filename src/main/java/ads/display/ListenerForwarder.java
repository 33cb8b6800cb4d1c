package ads.display;

import app.ads2.ClientException;
import ads.ErrorListener;
import app.ads2.SettableFutureImpl;

public final class ListenerForwarder implements ErrorListener {
    public final SettableFutureImpl listener;

    public ListenerForwarder(SettableFutureImpl futureImpl) {
        this.listener = futureImpl;
    }

    @Override
    public final void forward(ClientException clientException) {
        // Completes the future exceptionally with the forwarded client exception.
        this.listener.setException(clientException);
    }
}
