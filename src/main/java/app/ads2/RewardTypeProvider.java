package app.ads2;

public final class RewardTypeProvider implements Supplier {
    public final Provider3<MediaConfig> rewardProvider;

    @Override
    public final Object get() {
        // Type 3 maps to "rewarded_interstitial"; every other type maps to "rewarded". The
        // provider must be a MediaConfigProvider.
        return ((MediaConfigProvider) this.rewardProvider).container().config.type == 3 ? "rewarded_interstitial" : "rewarded";
    }

    public RewardTypeProvider(Provider3<MediaConfig> provider3) {
        this.rewardProvider = provider3;
    }
}
