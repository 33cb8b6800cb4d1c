/*
 * Groups a request, its response handler and a sample data queue, each fixed at construction, with
 * a mutable retry count that starts at zero.
 */
package app.ads2;

public final class AdRequestConfig {
    public final SampleDataQueue listener;
    public int retryCount;
    public final Request requestFactory;
    public final ResponseHandler responseHandler;

    public AdRequestConfig(Request request, ResponseHandler responseHandler, SampleDataQueue sampleDataQueue) {
        this.requestFactory = request;
        this.responseHandler = responseHandler;
        this.listener = sampleDataQueue;
    }
}
