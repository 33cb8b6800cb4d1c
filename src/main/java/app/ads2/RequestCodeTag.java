/*
 * Holds a message writer, an int code and an arbitrary tag object, all unchanged after
 * construction.
 */
package app.ads2;

public final class RequestCodeTag {

    public final MessageWriter request;
    public final int code;
    public final Object tag;

    public RequestCodeTag(MessageWriter request, int code, Object tag) {
        this.request = request;
        this.code = code;
        this.tag = tag;
    }
}
