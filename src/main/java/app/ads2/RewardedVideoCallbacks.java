/*
 * Forwards start, play and end video events to the callback that the ad's media content supplies.
 * The callback is looked up again on every event, so one set later is still found. A missing
 * callback or a remote failure makes the event a silent no-op.
 */
package app.ads2;

import android.os.RemoteException;

import app.parse.AppLogs;

/**
 * Forwards video lifecycle events to the ad's video callback, if it has one.
 */
public final class RewardedVideoCallbacks extends app.ads.VideoController.VideoLifecycleCallbacks {
  public final UnifiedNativeAssets rewardedAd;

  public RewardedVideoCallbacks(UnifiedNativeAssets rewardedAd) {
    this.rewardedAd = rewardedAd;
  }

  @Override
  public final void onVideoStart() {
    VideoCallback videoCallback = getRewardedListener(this.rewardedAd);
    if (videoCallback == null) {
      return;
    }
    // A RemoteException from the callback is logged and swallowed, so it does not propagate to the
    // video player.
    try {
      videoCallback.onVideoStart();
    } catch (RemoteException e) {
      AppLogs.logError("Unable to call onVideoEnd()", e);
      return;
    }
  }

  @Override
  public final void onVideoPlay() {
    VideoCallback videoCallback = getRewardedListener(this.rewardedAd);
    if (videoCallback == null) {
      return;
    }
    try {
      videoCallback.onVideoPlay();
    } catch (RemoteException e) {
      AppLogs.logError("Unable to call onVideoEnd()", e);
      return;
    }
  }

  @Override
  public final void onVideoEnd() {
    VideoCallback videoCallback = getRewardedListener(this.rewardedAd);
    if (videoCallback == null) {
      return;
    }
    try {
      videoCallback.onVideoEnd();
    } catch (RemoteException e) {
      AppLogs.logError("Unable to call onVideoEnd()", e);
      return;
    }
  }

  /**
   * Returns null when the ad has no media content or the remote lookup fails, so callers only need
   * a null check.
   */
  public static VideoCallback getRewardedListener(UnifiedNativeAssets assets) {
    VideoController videoController = assets.getMediaContent();
    if (videoController == null) {
      return null;
    }
    try {
      return videoController.getVideoLifecycleCallbacks();
    } catch (RemoteException e) {
      return null;
    }
  }
}
