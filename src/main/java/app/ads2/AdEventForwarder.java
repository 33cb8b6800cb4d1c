/*
 * Relays ad lifecycle callbacks to a ListenerBundle and passes the other nine collaborators
 * unchanged to the AdListenerAdapter2 parent. Loaded metadata and changed metadata both reach
 * listeners as a ConsumerAdapter around an AdResponseInfo. Ad start flushes the bundle. Dismissal
 * notifies RewardListener onStart, and impression completion notifies onStop.
 */
package app.ads2;

import android.os.RemoteException;

public class AdEventForwarder extends AdListenerAdapter2 {

  public final ListenerBundle forwardTarget;

  public AdEventForwarder(AppStateListenerBroadcaster appStateBroadcaster, OnceDispatcher onceDispatcher,
      ServiceSetCollection serviceSet, OnLoadedDispatcher loadedDispatcher,
      CancelBinder listenerDispatcher, NetworkSender eventDispatcher,
      ResultCollector resultCollector, ListenerSetProxy listenerProxy,
      ListenerBundle forwardTarget, EventSetProvider eventSet) {
    super(appStateBroadcaster, onceDispatcher, serviceSet, loadedDispatcher, eventDispatcher,
        listenerProxy, resultCollector, eventSet, listenerDispatcher);
    this.forwardTarget = forwardTarget;
  }

  @Override
  public final void onAdMetadataLoaded(final AdResponseInfo responseInfo) {
    forwardTarget.notifyListeners(new ConsumerAdapter(responseInfo));
  }

  @Override public final void onAdStart() {
    forwardTarget.flush();
  }

  @Override public final void onDismiss() throws RemoteException {
    forwardTarget.notifyListeners(RewardListener::onStart);
  }

  @Override public final void onAdImpressionDone() {
    forwardTarget.notifyListeners(RewardListener::onStop);
  }

  /**
   * Builds the same AdResponseInfo type that onAdMetadataLoaded receives, from the service's
   * identifier and version, so both paths notify listeners the same way.
   */
  @Override public final void onAdMetadataChanged(final AdInfoService metaInfo) throws RemoteException {
    AdResponseInfo responseInfo = new AdResponseInfo(metaInfo.getIdentifier(),
        metaInfo.getVersion());
    forwardTarget.notifyListeners(new ConsumerAdapter(responseInfo));
  }
}
