package app.ads2;

public final class BlockedEventBuilder extends MessageBuilderBase<BlockedEvent, BlockedEventBuilder> implements ResponseSource {
    public BlockedEventBuilder() {
        super(BlockedEvent.defaultInstance);
    }
}
