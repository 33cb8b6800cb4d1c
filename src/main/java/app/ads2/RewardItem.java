package app.ads2;

/**
 * The app's server-side verification options of a rewarded ad: the user id and custom data that
 * the reward URLs carry to the app's server.
 */
public final class RewardItem {
    public final String userId;
    public final String customData;

    public RewardItem(String userId, String customData) {
        this.userId = userId;
        this.customData = customData;
    }
}
