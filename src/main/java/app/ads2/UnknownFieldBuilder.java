/*
 * Builds UnknownField messages starting from the shared default instance.
 */
package app.ads2;

public final class UnknownFieldBuilder extends MessageBuilderBase<UnknownField, UnknownFieldBuilder> implements ResponseSource {
    public UnknownFieldBuilder() {
        super(UnknownField.DEFAULT_INSTANCE);
    }
}
