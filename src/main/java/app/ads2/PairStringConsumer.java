/*
 * Operation that calls onAppEvent on an AppEventListener with the stored pair's first and second
 * values, both cast to String.
 */
package app.ads2;

import android.os.RemoteException;
import android.util.Pair;

public final class PairStringConsumer implements ThrowingConsumer {
    public final Pair pair;

    public PairStringConsumer(Pair pair) {
        this.pair = pair;
    }

    @Override
    public final void accept(Object obj) throws RemoteException {
        ((AppEventListener) obj).onAppEvent((String) this.pair.first, (String) this.pair.second);
    }
}
