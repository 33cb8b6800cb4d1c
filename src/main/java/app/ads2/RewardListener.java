package app.ads2;

/** A listener for a rewarded ad's reward, as the rewarded ad service and the listener registry hold it. */
public interface RewardListener {
    /** The rewarded video started. */
    void onStart();

    /** The user earned the reward. */
    void apply(AdResponseInfo reward);

    /** The rewarded video completed. */
    void onStop();
}
