package app.ads2;

public final class ShutdownConsumer implements Consumer {

   public static final Consumer INSTANCE = new ShutdownConsumer();

   @Override
   public final void accept(Object obj1) {
      ((AdEventRelay)obj1).onOverlayReady();
   }
}
