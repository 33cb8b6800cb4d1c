/*
 * Sends a reward item and two strings to a remote callback as transaction code 2. accept receives
 * the transport, writes a reward item built from the held signal data's type and amount, follows
 * it with the two strings, and dispatches the parcel.
 */
package app.ads2;

import android.os.Parcel;
import android.os.RemoteException;

public final class ParcelWriter
implements ThrowingConsumer {
    public final SignalDataHolder adError;
    public final String errorMessage;
    public final String xmlParser;

    public ParcelWriter(SignalDataHolder adError, String errorMessage, String xmlParser) {
        this.adError = adError;
        this.errorMessage = errorMessage;
        this.xmlParser = xmlParser;
    }

    @Override
    public final void accept(Object object) throws RemoteException {
        SignalDataHolder adError = this.adError;
        String errorMessage = this.errorMessage;
        String xmlParser = this.xmlParser;
        // The argument must be a RewardCallbackProxy and the held holder must be a SignalData, or
        // these casts throw ClassCastException.
        ParcelTransport transport = (RewardCallbackProxy)object;
        SignalData signalData = (SignalData)adError;
        RewardItemStub rewardItem = new RewardItemStub(signalData.type, signalData.amount);
        Parcel parcel = transport.obtainParcel();
        // The write order is the wire format: the reward item first, then errorMessage, then
        // xmlParser, and the receiver must read them in that order.
        ParcelUtil.writeParcelable(parcel, rewardItem);
        parcel.writeString(errorMessage);
        parcel.writeString(xmlParser);
        transport.sendTransaction(2, parcel);
    }
}
