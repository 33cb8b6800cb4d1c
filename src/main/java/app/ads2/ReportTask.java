package app.ads2;

/** Sends one report of a UrlReporter on its executor. */
public final class ReportTask implements Runnable {
    public final UrlReporter owner;
    public final String url;

    public ReportTask(UrlReporter owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void run() {
        this.owner.reporter.send(this.url);
    }
}
