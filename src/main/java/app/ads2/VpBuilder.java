/*
 * Builder for VpMessage, seeded with VpMessage's shared default instance.
 */
package app.ads2;

public final class VpBuilder extends MessageBuilderBase<VpMessage, VpBuilder> implements ResponseSource {
   public VpBuilder() {
      super(VpMessage.DEFAULT_INSTANCE);
   }
}
