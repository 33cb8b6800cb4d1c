/*
 * Message builder for ListMessage. Both constructors start from ListMessage.defaultInstance, and
 * the class also serves as a ResponseSource.
 */
package app.ads2;

public final class ConfigRequestBuilder extends MessageBuilderBase<ListMessage, ConfigRequestBuilder> implements ResponseSource {
    public ConfigRequestBuilder() {
        super(ListMessage.defaultInstance);
    }

    public ConfigRequestBuilder(EmptyMarker3 requestArgs) {
        super(ListMessage.defaultInstance);
    }
}
