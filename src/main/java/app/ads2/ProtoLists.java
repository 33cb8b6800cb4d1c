package app.ads2;

/**
 * The shared empty, immutable list that list fields of messages start from.
 */
public final class ProtoLists {
    public static final ArrayProtoList EMPTY = ArrayProtoList.EMPTY_LIST;
    public static final ArrayProtoList EMPTY_LIST = EMPTY;

    private ProtoLists() {
    }
}
