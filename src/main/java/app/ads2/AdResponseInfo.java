package app.ads2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The reward a rewarded ad gives: its type and amount, as the ad response's "rewards" list or a
 * reward item (MetaInfo) carries them.
 */
public final class AdResponseInfo {
    public final String type;
    public final int amount;

    public AdResponseInfo(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    /** The first reward of the list ({"type": ..., "amount": ...}), or null when it has none. */
    public static AdResponseInfo fromJson(JSONArray rewards) {
        if (rewards == null || rewards.length() == 0) {
            return null;
        }
        JSONObject reward = rewards.optJSONObject(0);
        if (reward == null) {
            return null;
        }
        return new AdResponseInfo(reward.optString("type"), reward.optInt("amount"));
    }
}
