package app.ads2;

/** Watches the ads the request pipeline renders. */
public interface AdMonitor {
    /** The ad rendered from the server's response to the request. */
    Object render(ConfigPair response);
}
