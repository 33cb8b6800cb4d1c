package app.ads2;

import android.os.IInterface;

/** The remote Open Measurement interface (com.google.android.gms.ads.omid.IOmid). */
public interface OmidInterface extends IInterface {
}
