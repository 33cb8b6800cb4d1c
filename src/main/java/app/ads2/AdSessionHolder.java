package app.ads2;

import android.os.IInterface;

/**
 * A mediation adapter as the adapter creator hands it out (IMediationAdapter, transaction 1 of
 * AdapterCreatorStub); MediationAdapterStub is its receiving side.
 */
public interface AdSessionHolder extends IInterface {
}
