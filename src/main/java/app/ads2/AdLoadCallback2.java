package app.ads2;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Callback that records on the pipeline whether a load succeeded. */
public final class AdLoadCallback2 implements ResultCallback7 {
  public final AdRequestPipeline owner;

  public AdLoadCallback2(AdRequestPipeline owner) {
    this.owner = owner;
  }

  /** Called back once an ad is loaded. */
  @Override
  public final void onSuccess(@NullableDecl Object result) {
    ParcelableAdInfo adInfo = (ParcelableAdInfo) result;
    owner.executors.setLoaded(true);
  }

  /** Marks the load as failed. */
  @Override
  public final void onFailure(Throwable cause) {
    owner.executors.setLoaded(false);
  }
}
