package app.ads2;

/** Why an impression was blocked: the reporter's reason text and the BlockReason code. */
public final class BlockedEvent extends ProtoMessage6<BlockedEvent, BlockedEventBuilder> implements ResponseSource {
    public static final BlockedEvent defaultInstance;
    public int bitField0;
    public String reason = "";
    public int blockReason = 1;

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(defaultInstance, "", new Object[]{"", "", "", BlockedReasonFilter.INSTANCE});
            case 3:
                return new BlockedEvent();
            case 4:
                return new BlockedEventBuilder();
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static void setReason(BlockedEvent message, String reason) {
        reason.getClass();
        message.bitField0 |= 1;
        message.reason = reason;
    }

    public static void setBlockReason(BlockedEvent message, BlockReason blockReason) {
        message.blockReason = blockReason.code;
        message.bitField0 |= 2;
    }

    static {
        BlockedEvent instance = new BlockedEvent();
        defaultInstance = instance;
        ProtoMessage6.defaultInstances.put(BlockedEvent.class, instance);
    }
}
