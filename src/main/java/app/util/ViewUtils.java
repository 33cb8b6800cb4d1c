package app.util;

import android.os.Parcel;

import app.dynamic.CertificateCallback;

/** Reply readers shared by the binder proxies. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The object handle a reply carries (as its binder); the reply is recycled. */
    public static CertificateCallback unwrap(Parcel reply) {
        CertificateCallback handle = CertificateCallback.callbackStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return handle;
    }
}
