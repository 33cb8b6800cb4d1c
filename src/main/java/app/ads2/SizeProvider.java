package app.ads2;

import android.os.IInterface;

/**
 * The listener for custom-rendered ads (IOnCustomRenderedAdLoadedListener) that the ad view and
 * the custom-render loaders are given.
 */
public interface SizeProvider extends IInterface {
}
