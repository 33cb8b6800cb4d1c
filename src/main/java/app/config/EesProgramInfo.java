package app.config;

/** A program of an {@link EventBatchProto}: the program (presence bit 1) that the app's EES runtime loads. */
public final class EesProgramInfo extends GeneratedMessage<EesProgramInfo, EesProgramInfoBuilder> implements InstanceFactory {
    public static final EesProgramInfo DEFAULT_INSTANCE;
    public int bitField0;
    public EesProgram program;

    static {
        EesProgramInfo message = new EesProgramInfo();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.DEFAULT_INSTANCES.put(EesProgramInfo.class, message);
    }

    public final boolean hasProgram() {
        return (this.bitField0 & 1) != 0;
    }

    /** The program, or its default instance when none is set. */
    public final EesProgram getProgram() {
        return this.program == null ? EesProgram.DEFAULT_INSTANCE : this.program;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0: return (byte) 1;
            // field numbers: program = 1
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "\1\1\0\1\1\1\1\0\0\0\1\u1009\0",
                    new Object[] {"bitField0", "program"});
            case 3: return new EesProgramInfo();
            case 4: return new EesProgramInfoBuilder();
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
