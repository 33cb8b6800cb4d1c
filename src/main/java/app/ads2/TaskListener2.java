/*
 * ListenerOperation that calls loadAd on a LoadCallback listener with the ParcelableAdInfo
 * captured at construction.
 */
package app.ads2;

public final class TaskListener2 implements ListenerOperation {
    public final ParcelableAdInfo adInfo;

    public TaskListener2(ParcelableAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public final void accept(Object obj) {
        ParcelableAdInfo info = this.adInfo;
        ((LoadCallback) obj).loadAd(info);
    }
}
