/*
 * Message type with flags, a body, a header and a timeout that defaults to 1000. Its dynamicMethod
 * answers builder, new-instance, default-instance and schema requests chosen by an integer code.
 * The default instance is registered in ProtoMessage6's map when the class loads.
 */
package app.ads2;

public final class RequestConfig2 extends ProtoMessage6<RequestConfig2, ConfigBuilder2> implements ResponseSource
{
    public int flags;
    public IntMessage body;
    public Header header;
    public int timeoutMillis = 1000;

    /**
     * Static initializers run in textual order, so this instance already exists when the static
     * block below puts it into the map.
     */
    public static final RequestConfig2 DEFAULT_INSTANCE = new RequestConfig2();

    @Override
    public final Object dynamicMethod(final int n, final Object o, final Object o2) {
        // Codes are shifted down by one: n of 1 gives the byte 1, 3 a MessageInfo over the default
        // instance, 4 a new message, 5 a new ConfigBuilder2 and 6 the shared default; any other n,
        // 2 included, gives null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 4: {
                return new ConfigBuilder2();
            }
            case 3: {
                return new RequestConfig2();
            }
            case 5: {
                return RequestConfig2.DEFAULT_INSTANCE;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new MessageInfo(RequestConfig2.DEFAULT_INSTANCE, "", new Object[] { "", "", NonNullChecker.instance, "", "" });
            }
        }
    }

    static {
        ProtoMessage6.defaultInstances.put(RequestConfig2.class, RequestConfig2.DEFAULT_INSTANCE);
    }
}
