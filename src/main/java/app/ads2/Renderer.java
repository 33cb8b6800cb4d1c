/*
 * Extends AdListenerAdapter2 with the same collaborators and keeps the scheduler so that onAdEnded
 * can ask its listeners to release through ResourceLifecycle::release.
 */
package app.ads2;

public final class Renderer extends AdListenerAdapter2 {
    public final EventSetProvider scheduler;

    public Renderer(AppStateListenerBroadcaster broadcaster, OnceDispatcher onceDispatcher, ServiceSetCollection serviceSets, OnLoadedDispatcher loadedDispatcher, NetworkSender eventSource, ListenerSetProxy listenerSets, ResultCollector resultCollector, EventSetProvider scheduler, CancelBinder logger) {
        super(broadcaster, onceDispatcher, serviceSets, loadedDispatcher, eventSource, listenerSets, resultCollector, scheduler, logger);
        this.scheduler = scheduler;
    }

    @Override
    public final void onAdEnded() {
        // The method reference applies release to each listener the scheduler notifies.
        this.scheduler.notifyListeners(ResourceLifecycle::release);
    }
}
