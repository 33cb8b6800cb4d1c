package app.ads2;

import android.os.IInterface;

public interface MarkerService extends IInterface {
}
