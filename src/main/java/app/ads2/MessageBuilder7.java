/*
 * Builder for AdSignalsMessage that starts from its default instance. The options argument is
 * ignored, so both constructors behave the same.
 */
package app.ads2;

public final class MessageBuilder7 extends MessageBuilderBase<AdSignalsMessage, MessageBuilder7>  implements ResponseSource  {
    public MessageBuilder7() {
        super(AdSignalsMessage.DEFAULT_INSTANCE);
    }

    public MessageBuilder7(EmptyMarker3 options) {
        super(AdSignalsMessage.DEFAULT_INSTANCE);
    }
}
