package app.ads2;

/** The fetcher type of the ads graph; its users only hold and pass it. */
public interface Fetcher {
}
