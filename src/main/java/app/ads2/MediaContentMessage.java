/*
 * Message type that holds a text string and a list of HttpHeaders items. It registers its default
 * instance for its class when the class loads.
 */
package app.ads2;

@Deprecated
public final class MediaContentMessage extends ProtoMessage6<MediaContentMessage, MediaContentMessageBuilder> implements ResponseSource {
    public static final MediaContentMessage DEFAULT_INSTANCE = new MediaContentMessage();
    public ProtoList<HttpHeaders> items;
    public String text;

    public MediaContentMessage() {
        text = "";
        this.items = (ProtoList<HttpHeaders>) (ProtoList) ProtoLists.EMPTY_LIST;
    }

    static {
        ProtoMessage6.defaultInstances.put(MediaContentMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The operation code is shifted down by one. Code 1 returns the byte 1, code 3 a
        // MessageInfo, code 4 a new message, code 5 a new builder and code 6 the shared default.
        // Code 2 and any other code return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", HttpHeaders.class});
            case 3:
                return new MediaContentMessage();
            case 4:
                return new MediaContentMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
