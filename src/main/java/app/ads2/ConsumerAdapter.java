/*
 * Listener operation that casts each target to RewardListener and passes it the stored
 * AdResponseInfo.
 */
package app.ads2;

public final class ConsumerAdapter implements ListenerOperation {
    public final AdResponseInfo responseInfo;

    public ConsumerAdapter(AdResponseInfo adResponseInfo) {
        this.responseInfo = adResponseInfo;
    }

    @Override
    public final void accept(Object obj) {
        ((RewardListener) obj).apply(this.responseInfo);
    }
}
