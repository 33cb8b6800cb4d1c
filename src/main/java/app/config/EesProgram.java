/*
 * Defines the program message, a repeated list of NamedItemsMessage activities, and answers the
 * generic message runtime through dynamicMethod. The static block builds one shared default
 * instance and registers it by class.
 */
package app.config;

/** The program that an {@link EesProgramInfo} carries: its activities, each a named list of items. */
public final class EesProgram extends GeneratedMessage<EesProgram, EesProgramBuilder> implements InstanceFactory {
    public static final EesProgram DEFAULT_INSTANCE;
    /**
     * Starts as the shared empty list, so a new message holds no activities.
     */
    public ProtoList<NamedItemsMessage> activities = (ProtoList<NamedItemsMessage>) (ProtoList) ProtoArrayList.EMPTY;

    static {
        EesProgram message = new EesProgram();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.DEFAULT_INSTANCES.put(EesProgram.class, message);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The method number is shifted down by one, so number 2 and any unlisted number give null.
        switch (method - 1) {
            case 0: return (byte) 1;
            // field numbers: activities = 1
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "\1\1\0\0\1\1\1\0\1\0\1\33",
                    new Object[] {"activities", NamedItemsMessage.class});
            case 3: return new EesProgram();
            case 4: return new EesProgramBuilder();
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
