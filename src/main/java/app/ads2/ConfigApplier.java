/*
 * Builds a fresh ProtoMessage5 from the stored enabled flag and level, then installs it as the
 * request info on the ConfigMessage2Builder it is handed. Each write to a builder's instance first
 * checks isBuilt, calling ensureMutable and clearing the flag, so an already built message is not
 * changed in place.
 */
package app.ads2;

public final class ConfigApplier implements ResultCallback9<ConfigMessage2Builder> {
    public final boolean enabled;
    public final int level;

    @Override
    public final void onResult(ConfigMessage2Builder builder) {
        boolean enabled = this.enabled;
        int level = this.level;
        // read but not used
        int defaultValue = ConfigDefaults.defaultValue;
        MessageBuilderBase messageBuilder = (ProtoMessage5Builder) ProtoMessage5.DEFAULT_INSTANCE.newBuilder();
        // The enabled field and its presence bit 1 are written only when the value differs from
        // the default instance's, so an equal value leaves bit 1 unset.
        if (((ProtoMessage5) messageBuilder.instance).enabled != enabled) {
            if (messageBuilder.isBuilt) {
                messageBuilder.ensureMutable();
                messageBuilder.isBuilt = false;
            }
            ProtoMessage5 instance = (ProtoMessage5) messageBuilder.instance;
            instance.bitField0 |= 1;
            instance.enabled = enabled;
        }
        if (messageBuilder.isBuilt) {
            messageBuilder.ensureMutable();
            messageBuilder.isBuilt = false;
        }
        ProtoMessage5 instance = (ProtoMessage5) messageBuilder.instance;
        // retryCount is set with presence bit 2 for every level, zero included.
        instance.bitField0 |= 2;
        instance.retryCount = level;
        ProtoMessage5 message = (ProtoMessage5) messageBuilder.build();
        if (builder.isBuilt) {
            builder.ensureMutable();
            builder.isBuilt = false;
        }
        ConfigMessage2.setRequestInfo(builder.instance, message);
    }

    public ConfigApplier(boolean enabled, int level) {
        this.enabled = enabled;
        this.level = level;
    }
}
