package app.ads2;

/** A listener for a rewarded ad's reward, as the rewarded ad service and the listener registry hold it. */
public interface RewardListener {
}
