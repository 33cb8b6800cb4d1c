package app.ads2;

import android.os.IInterface;

/** The native ad object that AdLoaderService.createNativeAd() makes. */
public interface IAdCallback2 extends IInterface {
}
