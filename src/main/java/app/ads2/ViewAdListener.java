package app.ads2;

import android.os.RemoteException;

/** Loads the video controller of a banner RTB ad from its adapter when the page asks for it. */
public final class ViewAdListener implements Loader2 {
    public final AdapterListenerPair holder;

    public ViewAdListener(AdapterListenerPair holder) {
        this.holder = holder;
    }

    @Override
    public final VideoController load() throws ApiException {
        try {
            return ((AdRequestService) this.holder.adapter).getSignalStub();
        } catch (RemoteException e) {
            throw new ApiException(e);
        }
    }
}
