/*
 * Rate-limits frame notifications. Each frame's texture timestamp is compared with the last
 * accepted one, and a SpinnerFrameCheck is posted to the shared handler only when at least the
 * flag-configured interval has passed. The first frame is always accepted.
 */
package app.ads2;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;

import java.util.concurrent.TimeUnit;

import ads.display.ConfigManager;

@TargetApi(14)
public final class ThrottledFrameListener {
  public final long minIntervalNanos;
  public boolean firstFrame;
  public long lastTimestamp;

  public ThrottledFrameListener() {
    // The flag holds milliseconds; for example, 250 becomes 250,000,000 ns.
    this.minIntervalNanos = TimeUnit.MILLISECONDS.toNanos(
        FlagsHolder.instance.flags.get(Flags2.sizeInvalidReported).longValue());
    this.firstFrame = true;
  }

  public final void onFrameAvailable(SurfaceTexture result,
      NonNullMarker listenerRef) {
    NonNullMarker listenerRef2 = listenerRef;
    // A missing listener drops the frame without updating state, so the next frame is still
    // treated as first or compared with the older timestamp.
    if (listenerRef2 == null) {
      return;
    }
    long timestamp = result.getTimestamp();
    // abs lets a timestamp that jumps backwards by at least the interval also pass; with 250 ms,
    // frames at 0, 100 and 300 ms post at 0 and 300 only.
    if (firstFrame || Math.abs(timestamp - lastTimestamp) >= minIntervalNanos) {
      firstFrame = false;
      lastTimestamp = timestamp;
      ConfigManager.handler.post(new SpinnerFrameCheck(listenerRef2));
    }
  }
}
