package adcore;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Told the URIs that a request gave back, or why it failed. */
public interface RequestCallback extends IInterface {
    void onUris(List<Uri> uris) throws RemoteException;

    void onError(String message) throws RemoteException;
}
