/*
 * Adapts a remote IconDrawable into a NativeImage. The constructor fetches the drawable once
 * across the binder, and getDrawable then serves that cached result with no further remote call.
 */
package app.ads2;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;
import app.dynamic.ObjectWrapper;
import nativead.NativeImage;
import ads.util.Preconditions;

public final class DrawableCallbackAdapter extends NativeImage {
    public final IconDrawable content;
    public final Drawable drawable;

    public DrawableCallbackAdapter(IconDrawable iconDrawable) {
        // The drawable stays null when the remote image is absent or the fetch throws, so
        // getDrawable may return null.
        Drawable drawable = null;
        this.content = iconDrawable;
        try {
            CertificateCallback image = this.content.getDrawable();
            if (image != null) {
                // The unwrapped handle is cast directly to Drawable, so the remote side must wrap
                // a Drawable.
                drawable = (Drawable) ObjectWrapper.unwrap(image);
            }
        } catch (RemoteException e) {
            Preconditions.logError("", e);
        }
        this.drawable = drawable;
        // Each remote call sits in its own try block, so a failure is logged and does not stop the
        // calls after it.
        try {
            this.content.getUri();
        } catch (RemoteException e2) {
            Preconditions.logError("", e2);
        }
        try {
            this.content.getScale();
        } catch (RemoteException e22) {
            Preconditions.logError("", e22);
        }
        try {
            this.content.getWidth();
        } catch (RemoteException e222) {
            Preconditions.logError("", e222);
        }
        try {
            this.content.getHeight();
        } catch (RemoteException e2222) {
            Preconditions.logError("", e2222);
        }
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }
}
