package app.ads2;

public final class CacheWriteListener implements AdEventListener3 {
    public final InternalNativeAd owner;
    public final String key;

    @Override
    public final void onAdEvent(VideoState videoState) {
        // Only a visible state marks this key visible and rechecks the impression with the current
        // ad's view and maps. Other states are ignored.
        if (videoState.visible) {
            this.owner.assetVisibility.put(this.key, Boolean.TRUE);
            InternalNativeAd owner = this.owner;
            owner.checkImpression(owner.currentAd.getView(), this.owner.currentAd.getViewMap(),
                    this.owner.currentAd.getOtherViewMap(), true);
        }
    }

    public CacheWriteListener(InternalNativeAd owner, String key) {
        this.owner = owner;
        this.key = key;
    }
}
