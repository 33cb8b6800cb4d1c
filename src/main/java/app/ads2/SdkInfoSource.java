package app.ads2;

import android.os.IInterface;

/** What a mediation adapter's transaction 26 hands back (MediationAdapterStub.getSdkInfo). */
public interface SdkInfoSource extends IInterface {
}
