package app.ads2;

/** What a session's reports go through: its report listeners. */
public final class ReportBundle {
    public final ReportState state;

    public ReportBundle(ReportState state) {
        this.state = state;
    }
}
