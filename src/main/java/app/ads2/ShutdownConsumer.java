/*
 * Shared operation that calls onOverlayReady on each AdEventRelay it receives.
 */
package app.ads2;

public final class ShutdownConsumer implements ListenerOperation {

   public static final ShutdownConsumer instance = new ShutdownConsumer();

   @Override
   public final void accept(Object obj1) {
      ((AdEventRelay)obj1).onOverlayReady();
   }
}
