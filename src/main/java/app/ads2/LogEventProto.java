package app.ads2;

/**
 * One clearcut log event of the ads client: the app's package name, when it happened, a detail
 * message and, for a failure, the exception's class and stack trace. Presence bits: 1 package
 * name, 2 timestamp, 4 detail, 8 exception class, 16 stack trace.
 */
public final class LogEventProto extends ProtoMessage6<LogEventProto, ClientSource> implements ResponseSource {
    public static final LogEventProto defaultInstance;

    static {
        LogEventProto event = new LogEventProto();
        defaultInstance = event;
        ProtoMessage6.defaultInstances.put(LogEventProto.class, event);
    }

    public int bitField;
    public String packageName = "";
    public long timestamp;
    public String detail = "";
    public String exceptionClass = "";
    public String stackTrace = "";

    public static void setPackageName(LogEventProto event, String packageName) {
        packageName.getClass();
        event.bitField |= 1;
        event.packageName = packageName;
    }

    public static void setStackTrace(LogEventProto event, String stackTrace) {
        stackTrace.getClass();
        event.bitField |= 16;
        event.stackTrace = stackTrace;
    }

    @Override
    public final Object dynamicMethod(int option, Object obj, Object obj2) {
        switch (option - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(defaultInstance, "", new Object[]{"bitField", "packageName",
                        "timestamp", "detail", "exceptionClass", "stackTrace"});
            case 3:
                return new LogEventProto();
            case 4:
                return new ClientSource();
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
