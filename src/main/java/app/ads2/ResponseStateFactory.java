package app.ads2;

/** The ad's labels (from its response) with the recorder that reports them. */
public final class ResponseStateFactory implements Provider2<ListHolder> {
    public final Provider3<AdResponse> response;
    public final Provider3<ImpressionRecorder> recorder;

    public ResponseStateFactory(Provider3<AdResponse> response, Provider3<ImpressionRecorder> recorder) {
        this.response = response;
        this.recorder = recorder;
    }

    @Override
    public final ListHolder get() {
        return new ListHolder(this.response.get(), this.recorder.get());
    }
}
