package app.ads2;

import android.os.IInterface;

/** What a mediation adapter's transaction 24 hands back (MediationAdapterStub.getVersionInfo). */
public interface VersionInfoSource extends IInterface {
}
