package app.ads2;

/** A fetched ad response as the response cache keeps it: its body text. */
public final class FetchResponse {
    public String body;
}
