package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * A native ad's attribution across the binder: its text (transaction 2) and its icons, a list of
 * image binders (transaction 3).
 */
public interface AttributionInfo extends IInterface {
    String getText() throws RemoteException;

    List getIcons() throws RemoteException;
}
