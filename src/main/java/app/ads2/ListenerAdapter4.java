/*
 * At construction, collects the icons of an AttributionInfo into a list of DrawableCallbackAdapter
 * images.
 */
package app.ads2;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import nativead.NativeAdSource;
import nativead.NativeImage;
import app.parse.AppLogs;

public final class ListenerAdapter4 extends NativeAdSource.ChoicesInfo {
    public final List<NativeImage> images = new ArrayList<>();

    public ListenerAdapter4(AttributionInfo attributionInfo) {
        // Each remote call has its own try block, so a failing getText is only logged and the
        // icons are still read.
        try {
            attributionInfo.getText();
        } catch (RemoteException e) {
            AppLogs.logException("", e);
        }
        try {
            for (Object next : attributionInfo.getIcons()) {
                IconDrawable image;
                // Entries that are not IBinder, or that convert to null, are skipped. A
                // RemoteException ends the loop but keeps the images added before it.
                if (next instanceof IBinder) {
                    image = NativeAdImageStub.asInterface((IBinder) next);
                } else {
                    image = null;
                }
                if (image != null) {
                    this.images.add(new DrawableCallbackAdapter(image));
                }
            }
        } catch (RemoteException e2) {
            AppLogs.logException("", e2);
        }
    }
}
