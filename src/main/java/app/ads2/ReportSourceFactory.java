package app.ads2;

/** The session's ad event router: a new one for each session graph that asks. */
public final class ReportSourceFactory implements Provider2<AdEventRouter> {
    public static final ReportSourceFactory instance = new ReportSourceFactory();

    @Override
    public final AdEventRouter get() {
        return new AdEventRouter();
    }
}
