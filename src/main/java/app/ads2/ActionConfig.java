package app.ads2;

/** The server transaction an ad belongs to: its id, which the ad's pings carry. */
public final class ActionConfig {
    public final String actionId;

    public ActionConfig(String actionId) {
        this.actionId = actionId;
    }
}
