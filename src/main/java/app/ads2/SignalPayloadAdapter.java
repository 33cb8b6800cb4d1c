/*
 * Given an IAdService, registers a RewardItemStub built from the holder's type and amount. The
 * holder must be a SignalData, or the cast throws.
 */
package app.ads2;

import android.os.RemoteException;

public final class SignalPayloadAdapter implements ThrowingConsumer {
    public final SignalDataHolder holder;

    public SignalPayloadAdapter(SignalDataHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object obj) throws RemoteException {
        IAdService iAdService = (IAdService) obj;
        SignalData s = (SignalData) holder;
        iAdService.registerListener(new RewardItemStub(s.type, s.amount));
    }
}
