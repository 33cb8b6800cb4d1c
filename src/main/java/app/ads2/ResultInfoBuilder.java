/*
 * Builder for ResultInfo, started from its shared default instance.
 */
package app.ads2;

public final class ResultInfoBuilder extends MessageBuilderBase<ResultInfo, ResultInfoBuilder> implements ResponseSource {
    public ResultInfoBuilder() {
        super(ResultInfo.DEFAULT_INSTANCE);
    }
}
