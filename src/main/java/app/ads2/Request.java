package app.ads2;

/** A track a download session reads: the format its samples are written with. */
public final class Request {
    public final ParcelPayload format;

    public Request(ParcelPayload format) {
        this.format = format;
    }
}
