package app.ads2;

import android.os.IInterface;

/**
 * The callback that a bidding adapter's banner request reports its result to
 * (BannerRtbAdapter passes a BannerLoadCallback).
 */
public interface ExtrasListener extends IInterface {
}
