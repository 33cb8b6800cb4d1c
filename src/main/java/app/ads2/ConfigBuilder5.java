/*
 * Builder for ConfigProto messages, starting from the shared ConfigProto default instance.
 */
package app.ads2;

public final class ConfigBuilder5 extends MessageBuilderBase<ConfigProto, AdRequestBuilderProto>
        implements ResponseSource {

    public ConfigBuilder5() {
        super(ConfigProto.DEFAULT_INSTANCE);
    }
}
