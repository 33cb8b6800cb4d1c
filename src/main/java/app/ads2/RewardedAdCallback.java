/*
 * Forwards rewarded-ad load callbacks to the owning request's listener, each tagged with the
 * request id. receive reports its integer unchanged. deliver reports the error's code. onShown
 * sends an event of type "rewarded" named onRewardedAdLoaded.
 */
package app.ads2;

import android.os.RemoteException;

public final class RewardedAdCallback extends RewardedAdLoadCallbackStub {
    public final RewardedAdRequest owner;

    public RewardedAdCallback(RewardedAdRequest request) {
        super();
        this.owner = request;
    }

    @Override
    public final void receive(int n) throws RemoteException {
        RewardedAdRequest request = this.owner;
        request.listener.report(request.id, n);
    }

    @Override
    public final void onShown() throws RemoteException {
        RewardedAdRequest request = this.owner;
        Reporter recorder = request.listener;
        long id = request.id;
        // The event carries the request id as objectId so the recorder can match it to the
        // request.
        ReportEvent event = new ReportEvent("rewarded");
        event.objectId = id;
        event.eventName = "onRewardedAdLoaded";
        recorder.sendEvent(event);
    }

    @Override
    public final void deliver(AdError2 adError2) throws RemoteException {
        RewardedAdRequest request = this.owner;
        request.listener.report(request.id, adError2.errorCode);
    }
}
