package app.ads2;

public final class ListBuilder extends MessageBuilderBase<ListMessage, ListBuilder>
        implements ResponseSource {
    public ListBuilder() {
        super(ListMessage.defaultInstance);
    }

    public ListBuilder(EmptyMarker3 marker) {
        super(ListMessage.defaultInstance);
    }
}
