package app.ads2;

public final class ReportBundleFactory implements Provider2<ReportBundle> {
    public final Provider3<ReportState> state;

    public ReportBundleFactory(Provider3<ReportState> state) {
        this.state = state;
    }

    @Override
    public final ReportBundle get() {
        return new ReportBundle(this.state.get());
    }
}
