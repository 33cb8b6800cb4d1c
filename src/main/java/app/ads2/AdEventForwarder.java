package app.ads2;

import android.os.RemoteException;

public class AdEventForwarder extends AdListenerAdapter2 {

  public final ListenerRegistry3 forwardTarget;

  public AdEventForwarder(AppStateListenerBroadcaster appStateBroadcaster, OnceDispatcher onceDispatcher,
      ServiceSetCollection serviceSet, OnLoadedDispatcher loadedDispatcher,
      ListenerDispatcher listenerDispatcher, AdEventDispatcher eventDispatcher,
      ResultCollector resultCollector, ListenerSetProxy listenerProxy,
      ListenerRegistry3 forwardTarget, EventSetProvider eventSet) {
    super(appStateBroadcaster, onceDispatcher, serviceSet, loadedDispatcher, eventDispatcher,
        listenerProxy, resultCollector, eventSet, listenerDispatcher);
    this.forwardTarget = forwardTarget;
  }

  @Override
  public final void onAdMetadataLoaded(final AdResponseInfo responseInfo) {
    forwardTarget.notifyListeners(new AdMetadataEvent(responseInfo));
  }

  @Override public final void onAdStart() {
    forwardTarget.flush();
  }

  @Override public final void onDismiss() throws RemoteException {
    forwardTarget.notifyListeners(AdEvents::dispatch);
  }

  @Override public final void onAdImpressionDone() {
    forwardTarget.notifyListeners(AdEvents::dispatch);
  }

  @Override public final void onAdMetadataChanged(final MetaInfo metaInfo) throws RemoteException {
    AdResponseInfo responseInfo = new AdResponseInfo(metaInfo.getIdentifier(),
        metaInfo.getVersion());
    forwardTarget.notifyListeners(new AdMetadataEvent(responseInfo));
  }
}
