package app.ads2;

import android.os.IInterface;

/**
 * The listener that the loader builder's transaction 3 receives (AppEventListenerStub.asInterface
 * of the binder read); the builder keeps it in ComponentRegistry2.connector.
 */
public interface NativeAdCallback3 extends IInterface {
}
