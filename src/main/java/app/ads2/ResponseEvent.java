package app.ads2;

/**
 * The signals response while listeners still edit it: each one reads the response, edits a
 * builder of it and sets the built result back.
 */
public final class ResponseEvent {
    public AdSignalsMessage response;

    public ResponseEvent(AdSignalsMessage response) {
        this.response = response;
    }

    public final AdSignalsMessage getResponse() {
        return this.response;
    }

    public final void setResponse(MessageBuilder7 builder) {
        this.response = builder.build();
    }
}
