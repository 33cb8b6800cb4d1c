package app.ads2;

/**
 * The server transaction an ad belongs to: its id, which the ad's pings carry, and whether the
 * server asks for its tracking URLs to be filled in place (RewardedAdLoader) rather than after the
 * ad id is read.
 */
public final class ActionConfig {
    public final String actionId;
    public final boolean renderInline;
    /**
     * The tracking URLs that ResponseDispatcher sends when the ad fails; the tree does not give
     * their JSON key, so ReaderUtil leaves them empty.
     */
    public final java.util.List<String> value = new java.util.ArrayList<>();
    /**
     * The banner refresh interval in milliseconds that AdViewBinder reports as its layout timeout;
     * the tree does not give its JSON key, so it stays 0.
     */
    public int timeoutMillis;

    public ActionConfig(String actionId, boolean renderInline) {
        this.actionId = actionId;
        this.renderInline = renderInline;
    }
}
