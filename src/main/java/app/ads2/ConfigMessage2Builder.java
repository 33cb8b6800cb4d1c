/*
 * Builds a ConfigMessage2 by writing into its instance. The setters store the built client-info
 * and session-info messages, and the getter reads the client info back.
 */
package app.ads2;

/** Builder for ConfigMessage2. */
public final class ConfigMessage2Builder extends MessageBuilderBase<ConfigMessage2, ConfigMessage2Builder> implements ResponseSource {
    /**
     * The tag is not read; building always starts from ConfigMessage2's default instance.
     */
    public ConfigMessage2Builder(EmptyMarker3 tag) {
        super(ConfigMessage2.defaultInstance);
    }

    /** The message's client info, or the default one when none is set. */
    public final AdSignalsMessage getMessageBuilder() {
        AdSignalsMessage clientInfo = instance.clientInfo;
        // A message with no client info yields the default instance, so callers never get null.
        return clientInfo == null ? AdSignalsMessage.DEFAULT_INSTANCE : clientInfo;
    }

    public final ConfigMessage2Builder setClientInfo(MessageBuilder7 builder) {
        // If a build already handed out instance, ensureMutable runs and the flag is cleared
        // before writing. Both setters repeat this step.
        if (isBuilt) {
            ensureMutable();
            isBuilt = false;
        }
        ConfigMessage2.setClientInfo(instance, (AdSignalsMessage) builder.build());
        return this;
    }

    public final ConfigMessage2Builder setSessionInfo(AdConfigMessage2Builder builder) {
        if (isBuilt) {
            ensureMutable();
            isBuilt = false;
        }
        ConfigMessage2.setSessionInfo(instance, (AdConfigMessage2) builder.build());
        return this;
    }
}
