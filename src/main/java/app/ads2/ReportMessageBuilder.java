/*
 * Builder for ReportMessage whose base class starts from the shared default instance.
 */
package app.ads2;

/** Builder for ReportMessage. */
public final class ReportMessageBuilder extends MessageBuilderBase<ReportMessage, ReportMessageBuilder> implements ResponseSource {
    public ReportMessageBuilder() {
        super(ReportMessage.DEFAULT_INSTANCE);
    }
}
