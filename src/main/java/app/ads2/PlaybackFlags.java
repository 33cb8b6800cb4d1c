/*
 * A protobuf-style message with a presence bit field, a boolean flag and an integer rate, whose
 * runtime operations are answered through dynamicMethod. Its single default instance is created
 * when the class loads and is put in the shared defaultInstances map, so it is there before any
 * dispatch returns it.
 */
package app.ads2;

public final class PlaybackFlags extends ProtoMessage6<PlaybackFlags, ProtoBuilder3> implements ResponseSource {
    public static final PlaybackFlags DEFAULT_INSTANCE;

    public int bitField;

    public boolean enabled_;

    public int sampleRate;

    static {
        DEFAULT_INSTANCE = new PlaybackFlags();
        ProtoMessage6.defaultInstances.put(PlaybackFlags.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The operation code is shifted down by one, so method 1 maps to case 0; a code with no
        // case, such as 2 (case 1), returns null.
        switch (method - 1) {
            case 0:
                // GET_MEMOIZED_IS_INITIALIZED
                return (byte) 1;
            case 2:
                {
                    // BUILD_MESSAGE_INFO
                    Object[] objects = {
                            "",
                            "",
                            "",
                    };
                    String info = "";
                    return new MessageInfo(DEFAULT_INSTANCE, info, objects);
                }
            case 3:
                // NEW_MUTABLE_INSTANCE
                return new PlaybackFlags();
            case 4:
                // NEW_BUILDER
                return new ProtoBuilder3(null);
            case 5:
                // GET_DEFAULT_INSTANCE
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
