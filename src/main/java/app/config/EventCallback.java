package app.config;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Where a measurement call's answer goes: the caller's bundle receiver ({@link ResultHolderBase}
 * on the receiving side).
 */
public interface EventCallback extends IInterface {
    void setResult(Bundle result) throws RemoteException;
}
