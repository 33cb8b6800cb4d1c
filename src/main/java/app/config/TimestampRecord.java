/*
 * Message holding a timestamp, a name and an int of bits. Its static block registers the default
 * instance, so GeneratedMessage.getDefaultInstance finds it once the class is initialized.
 */
package app.config;

public final class TimestampRecord extends GeneratedMessage<TimestampRecord, ProtoBuilder> implements InstanceFactory {
    public static final TimestampRecord DEFAULT_INSTANCE = new TimestampRecord();
    public long timestamp;
    public String name = "";
    public int bits;

    public TimestampRecord() {
    }

    static {
        DEFAULT_INSTANCES.put(TimestampRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Codes are shifted down by one. Code 1 reports "initialized" as byte 1, 3 gives message
        // info, 4 a new record, 5 a new builder and 6 the shared default; code 2 and any other
        // code return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] tagsToNumbers = new Object[]{
                  "", "", "",
                };

                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        tagsToNumbers);
            case 3:
                return new TimestampRecord();
            case 4:
                return new ProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
