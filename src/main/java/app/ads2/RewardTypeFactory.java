package app.ads2;

import app.parse.AppLogs;

public final class RewardTypeFactory implements Supplier {
    public final Provider3<MediaConfig> rewardSource;

    public RewardTypeFactory(Provider3<MediaConfig> rewardSource) {
        this.rewardSource = rewardSource;
    }

    @Override
    public final Object get() {
        AdFormat rewardType;
        // Config type 3 maps to REWARDED_INTERSTITIAL and every other type to rewarded video.
        // rewardSource must be a MediaConfigProvider, or the cast throws.
        if (((MediaConfigProvider) this.rewardSource).container().config.type == 3) {
            rewardType = AdFormat.REWARDED_INTERSTITIAL;
        } else {
            rewardType = AdFormat.REWARD_BASED_VIDEO_AD;
        }
        AppLogs.checkNotNull(rewardType);
        return rewardType;
    }
}
