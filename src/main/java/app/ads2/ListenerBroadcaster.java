/*
 * Sends each ad event to every registered listener through the base registry's notifyListeners;
 * each registration is a TaskWithExecutor pairing a listener with an executor. The two events
 * without arguments use method references, while events with arguments wrap their values in small
 * operation objects.
 */
package app.ads2;

import java.util.Set;

public final class ListenerBroadcaster extends ListenerRegistry3<AdEventListener> implements AdEventListener {
   @Override
   public final void onAdLoaded() {
      this.notifyListeners(AdEventListener::onAdLoaded);
   }

   @Override
   public final void onAdClosed() {
      this.notifyListeners(AdEventListener::onAdClosed);
   }

   @Override
   public final void onEvent(String name, String value) {
      this.notifyListeners(new EventOperation(name, value));
   }

   @Override
   public final void onError(String value) {
      this.notifyListeners(new StringConsumer(value));
   }

   @Override
   public final void onAdOpened(String view) {
      this.notifyListeners(new StringConsumer2(view));
   }

   public ListenerBroadcaster(Set<TaskWithExecutor<AdEventListener>> listener) {
      super(listener);
   }
}
