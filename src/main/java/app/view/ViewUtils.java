package app.view;

import android.os.Parcel;

import app.dynamic.CertificateCallback;

/**
 * Reads binder replies.
 */
public final class ViewUtils {

  private ViewUtils() {
  }

  /** Reads a {@link CertificateCallback} binder from the reply, then recycles the reply. */
  public static CertificateCallback readCallback(Parcel reply) {
    CertificateCallback callback = CertificateCallback.callbackStub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return callback;
  }
}
