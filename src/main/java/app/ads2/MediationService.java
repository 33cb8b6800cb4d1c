package app.ads2;

import android.os.IInterface;

/** The mediation object that AdLoaderService.createMediationAd() makes. */
public interface MediationService extends IInterface {
}
