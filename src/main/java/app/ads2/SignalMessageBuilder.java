/*
 * Builder for SignalMessage that starts from SignalMessage.DEFAULT_INSTANCE, given to
 * MessageBuilderBase.
 */
package app.ads2;

public final class SignalMessageBuilder extends MessageBuilderBase<SignalMessage, SignalMessageBuilder> implements ResponseSource {
   public SignalMessageBuilder() {
      super(SignalMessage.DEFAULT_INSTANCE);
   }
}
