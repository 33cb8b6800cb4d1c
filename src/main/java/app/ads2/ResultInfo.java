package app.ads2;

/**
 * The message ClassDeclaration keeps in its resultInfo field. No caller reads or sets its fields,
 * so it declares none: what the wire holds for it stays unread.
 */
public final class ResultInfo extends ProtoMessage6<ResultInfo, ResultInfoBuilder> implements ResponseSource {
    public static final ResultInfo DEFAULT_INSTANCE;

    static {
        ResultInfo message = new ResultInfo();
        DEFAULT_INSTANCE = message;
        ProtoMessage6.defaultInstances.put(ResultInfo.class, message);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ResultInfo();
            case 4:
                return new ResultInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
