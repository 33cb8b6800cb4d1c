/*
 * Fills a config message builder with one ad format, a session label, metadata options and a
 * version string when invoked as a result callback. onResult edits three nested messages in turn:
 * the client info, the session info and the top-level message. For each it takes a builder, makes
 * it mutable, sets fields and writes the result back through the outer builder.
 */
package app.ads2;

public final class ConfigAction implements ResultCallback9<ConfigMessage2Builder> {
    public final AdFormat target;
    public final String name;
    public final MessageMetadata options;
    public final String tag;

    @Override
    public final void onResult(ConfigMessage2Builder builder) {
        AdFormat target = this.target;
        String name = this.name;
        MessageMetadata options = this.options;
        String tag = this.tag;

        MessageBuilder7 clientBuilder = builder.getMessageBuilder().toBuilder();
        // Copy the built instance before mutating it
        if (clientBuilder.isBuilt) {
            clientBuilder.ensureMutable();
            clientBuilder.isBuilt = false;
        }
        AdSignalsMessage.setSignalType(clientBuilder.instance, target);
        builder.setClientInfo(clientBuilder);

        ConfigMessage2 config2 = (ConfigMessage2) builder.instance;
        ProtoMessage6 sessionInfo = config2.sessionInfo;
        // A message without session info falls back to the default instance, so the label and
        // options still get set.
        if (sessionInfo == null) {
            sessionInfo = AdConfigMessage2.DEFAULT_INSTANCE;
        }
        AdConfigMessage2Builder sessionBuilder = (AdConfigMessage2Builder) sessionInfo.toBuilder();
        if (sessionBuilder.isBuilt) {
            sessionBuilder.ensureMutable();
            sessionBuilder.isBuilt = false;
        }
        AdConfigMessage2 instance = sessionBuilder.instance;
        // Sets bit 1 of the presence mask together with the label, the same way the ConfigMessage2
        // setters pair each field with its bit.
        instance.bitField0 |= 1;
        instance.label = name;
        // The same mutability guard runs before every write to a builder's instance, including
        // this second write for the options.
        if (sessionBuilder.isBuilt) {
            sessionBuilder.ensureMutable();
            sessionBuilder.isBuilt = false;
        }
        AdConfigMessage2.setOptions(sessionBuilder.instance, options);
        builder.setSessionInfo(sessionBuilder);

        // The outer builder gets the same check before its own instance is written directly by
        // setSdkVersion.
        if (builder.isBuilt) {
            builder.ensureMutable();
            builder.isBuilt = false;
        }
        ConfigMessage2.setSdkVersion(builder.instance, tag);
    }

    public ConfigAction(AdFormat target, String name, MessageMetadata options, String tag) {
        this.target = target;
        this.name = name;
        this.options = options;
        this.tag = tag;
    }
}
