/*
 * Builder for ModeEnum, started from its DEFAULT_INSTANCE.
 */
package app.ads2;

public final class OptionsBuilder extends MessageBuilderBase<ModeEnum, OptionsBuilder>
        implements ResponseSource {
    public OptionsBuilder() {
        super(ModeEnum.DEFAULT_INSTANCE);
    }
}
