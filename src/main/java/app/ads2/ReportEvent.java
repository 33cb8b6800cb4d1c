package app.ads2;

/** One event that a Reporter sends: the ad's id, its category ("interstitial", "rewarded") and name. */
public final class ReportEvent {
    public final String category;
    public Long objectId;
    public String eventName;
    public Integer errorCode;
    public String rewardType;
    public Integer rewardAmount;

    public ReportEvent(String category) {
        this.category = category;
    }
}
