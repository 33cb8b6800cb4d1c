/*
 * Pulls an ad response and an impression recorder from two providers and pairs them in a
 * ListHolder; get returns a plain Object, so callers must cast the result.
 */
package app.ads2;

/**
 * Builds a new ListHolder on every get call.
 */
public final class ListHolderFactory implements Supplier {
    public final Provider3<AdResponse> adResponseProvider;
    public final Provider3<ImpressionRecorder> recorderProvider;

    @Override
    public final Object get() {
        // The response is fetched before the recorder, and both providers are called again on each
        // get.
        AdResponse response = this.adResponseProvider.get();
        ImpressionRecorder recorder = this.recorderProvider.get();
        return new ListHolder(response, recorder);
    }

    public ListHolderFactory(Provider3<AdResponse> response, Provider3<ImpressionRecorder> recorder) {
        this.adResponseProvider = response;
        this.recorderProvider = recorder;
    }
}
