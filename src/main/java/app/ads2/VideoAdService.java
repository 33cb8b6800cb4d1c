package app.ads2;

import android.os.IInterface;

/** The video ad object that AdLoaderService.createVideoAd() makes. */
public interface VideoAdService extends IInterface {
}
