/*
 * Generated message with two repeated long fields (ids, stamps) and two repeated message fields.
 * All four start as shared empty lists. Getters return the stored lists themselves, and the static
 * clear methods reset a field to the shared empty list. New instances are built through
 * newBuilder, which goes through the registered default instance.
 */
package app.config;

import java.util.List;

public final class ParamListProto extends GeneratedMessage<ParamListProto, ParamListBuilder> implements InstanceFactory {
    public static final ParamListProto DEFAULT_INSTANCE;
    public LongProvider ids;
    public ProtoList<ContainerMessage> firstItems;
    public ProtoList<LongValueList> secondItems;
    public LongProvider stamps;

    static {
        DEFAULT_INSTANCE = new ParamListProto();
        GeneratedMessage.DEFAULT_INSTANCES.put(ParamListProto.class, DEFAULT_INSTANCE);
    }

    public ParamListProto() {
        // Both long fields share one immutable empty list until they are replaced.
        final LongArrayList empty = LongArrayList.EMPTY;
        this.ids = empty;
        this.stamps = empty;
        this.firstItems = (ProtoList) ProtoArrayList.EMPTY;
        this.secondItems = (ProtoList) ProtoArrayList.EMPTY;
    }

    /**
     * n must be within 0 and getFirstItemsCount() - 1, or the list throws.
     */
    public final ContainerMessage getFirstItem(int n) {
        return this.firstItems.get(n);
    }

    public final int getFirstItemsCount() {
        return this.firstItems.size();
    }

    public final LongValueList getSecondItem(int n) {
        return this.secondItems.get(n);
    }

    public final int getSecondItemsCount() {
        return this.secondItems.size();
    }

    /**
     * Returns the field itself, not a copy, so callers see any later change to the field's list.
     */
    public final List<Long> getIdsList() {
        return this.ids;
    }

    @Override
    public final Object dynamicMethod(int n, Object object2, Object object3) {
        // Runtime hook keyed by an integer code: 6 gives the default instance, 5 a builder, 4 a
        // new message and 1 byte 1. Any other code returns null.
        switch (n) {
            default:
                return ((Object) null);
            case 6:
                return ParamListProto.DEFAULT_INSTANCE;
            case 5:
                return new ParamListBuilder(null);
            case 4:
                return new ParamListProto();
            case 3:
                return new RawMessageInfo(ParamListProto.DEFAULT_INSTANCE, "", new Object[] {"", "", "", ContainerMessage.class, "", LongValueList.class});
            case 1:
                return ((byte) 1);
        }
    }

    public final List<ContainerMessage> getFirstItemsList() {
        return this.firstItems;
    }

    public final List<LongValueList> getSecondItemsList() {
        return this.secondItems;
    }

    public final List<Long> getStampsList() {
        return this.stamps;
    }

    public final int getIdsCount() {
        return this.ids.size();
    }

    public static void clearStamps(ParamListProto atomicParam) {
        // Clearing swaps in the shared empty list rather than emptying the old one, so any list
        // taken earlier keeps its contents.
        atomicParam.stamps = LongArrayList.EMPTY;
    }

    public static void clearIds(ParamListProto atomicParam) {
        atomicParam.ids = LongArrayList.EMPTY;
    }

    /**
     * The builder comes from the default instance, so it starts with every field empty.
     */
    public static ParamListBuilder newBuilder() {
        return ((ParamListBuilder) ParamListProto.DEFAULT_INSTANCE.newBuilderForType());
    }
}
