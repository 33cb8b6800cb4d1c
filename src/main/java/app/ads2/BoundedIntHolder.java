package app.ads2;

public final class BoundedIntHolder extends BoundedIntBase {
   public BoundedIntHolder(int value) {
      super(value);
   }
}
