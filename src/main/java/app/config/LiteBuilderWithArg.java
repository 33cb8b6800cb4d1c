/*
 * A builder for LongValueList messages that starts from the default instance; the token
 * constructor ignores its argument.
 */
package app.config;

public final class LiteBuilderWithArg extends GeneratedBuilder<LongValueList, LiteBuilderWithArg> implements InstanceFactory {

    public LiteBuilderWithArg(BuilderToken builderParams) {
        super(LongValueList.DEFAULT_INSTANCE);
    }

    public LiteBuilderWithArg() {
        super(LongValueList.DEFAULT_INSTANCE);
    }
}
