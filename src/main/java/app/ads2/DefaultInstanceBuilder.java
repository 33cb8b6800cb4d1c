package app.ads2;

public final class DefaultInstanceBuilder extends MessageBuilderBase<ConfigProto3, DefaultInstanceBuilder>
        implements ResponseSource {

    /**
     * Starts from ConfigProto3.DEFAULT as its message.
     */
    public DefaultInstanceBuilder() {
        super(ConfigProto3.DEFAULT);
    }
}
