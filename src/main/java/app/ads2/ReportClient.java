package app.ads2;

/** Sends a UrlReporter's report: the URL that it built from the reported values. */
public interface ReportClient {
    void send(String url);
}
