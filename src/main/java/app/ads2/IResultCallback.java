/*
 * Binder interface whose callbacks deliver, across processes, a code, raw bytes, an int array, a
 * progress value, a CertificateCallback paired with a string, and a finish signal. Each call may
 * throw RemoteException.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

public interface IResultCallback extends IInterface {
   void onCode(int code) throws RemoteException;

   void onData(byte[] data) throws RemoteException;

   void onFinished() throws RemoteException;

   void onIntArray(int[] values) throws RemoteException;

   void onProgress(int progress) throws RemoteException;

   void onUpdate(CertificateCallback wrapper, String value) throws RemoteException;
}
