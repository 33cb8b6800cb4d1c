/*
 * Server side of a Binder interface for a native ad mapper. asInterface turns an IBinder into a
 * RemoteCallbacks, and dispatchTransact turns incoming transaction codes into calls on the
 * abstract getters and actions, writing each result to the reply parcel. Subclasses supply the ad
 * content. Callers in another process reach it through UnifiedNativeAdMapperProxy, which has to
 * use the same codes and argument order.
 */
package app.ads2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

import java.util.List;

public abstract class UnifiedNativeAdMapperStub extends AbstractStub implements RemoteCallbacks {
    /**
     * Returns null for a null binder. When the binder lives in this process and its local
     * interface is a RemoteCallbacks, that object is returned directly. Otherwise it returns a
     * proxy that forwards calls over the binder.
     */
    public static RemoteCallbacks asInterface(IBinder iBinder) {
        IInterface iInterface;
        if (iBinder == null) {
            return null;
        }
        if ((iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper")) instanceof RemoteCallbacks) {
            return (RemoteCallbacks)iInterface;
        }
        return new UnifiedNativeAdMapperProxy(iBinder);
    }

    public UnifiedNativeAdMapperStub() {
        // asInterface queries the same descriptor string, so the two must change together.
        super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Each handled code calls its method first and writes writeNoException before any result,
        // so the caller reads the exception header ahead of the value.
        switch (code) {
            case 2: {
                String version = this.getAdvertiser();
                reply.writeNoException();
                reply.writeString(version);
                break;
            }
            case 3: {
                List items = this.getImages();
                reply.writeNoException();
                reply.writeList(items);
                break;
            }
            case 4: {
                String payload = this.getStore();
                reply.writeNoException();
                reply.writeString(payload);
                break;
            }
            // Parcelable results, here and in cases 11 and 13 to 15, are written through
            // ParcelUtil.writeParcelable.
            case 5: {
                IconDrawable session = this.getIcon();
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, session);
                break;
            }
            case 6: {
                String token = this.getPrice();
                reply.writeNoException();
                reply.writeString(token);
                break;
            }
            case 7: {
                String source = this.getBody();
                reply.writeNoException();
                reply.writeString(source);
                break;
            }
            case 8: {
                // The star rating travels as a double, while cases 23 to 25 send floats.
                double weight = this.getStarRating();
                reply.writeNoException();
                reply.writeDouble(weight);
                break;
            }
            case 9: {
                String name = this.getHeadline();
                reply.writeNoException();
                reply.writeString(name);
                break;
            }
            case 10: {
                String description = this.getCallToAction();
                reply.writeNoException();
                reply.writeString(description);
                break;
            }
            case 11: {
                VideoController policy = this.getVideoController();
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, policy);
                break;
            }
            // Case 12 calls no method and always replies with a null parcelable.
            case 12:
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, null);
                break;
            case 13: {
                CertificateCallback wrappedView = this.getMediaContent();
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, wrappedView);
                break;
            }
            case 14: {
                CertificateCallback requestWrapper = this.getAdObject();
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, requestWrapper);
                break;
            }
            case 15: {
                CertificateCallback ownerWrapper = this.getAdChoicesContent();
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, ownerWrapper);
                break;
            }
            case 16: {
                // The extras Bundle is written through ParcelUtil.writeBundle, and cases 17 and 18
                // send booleans through ParcelUtil.writeBoolean.
                Bundle bundle = this.getExtras();
                reply.writeNoException();
                ParcelUtil.writeBundle(reply, bundle);
                break;
            }
            case 17: {
                boolean ready = this.handlesClicks();
                reply.writeNoException();
                ParcelUtil.writeBoolean(reply, ready);
                break;
            }
            case 18: {
                boolean enabled = this.hasVideoContent();
                reply.writeNoException();
                ParcelUtil.writeBoolean(reply, enabled);
                break;
            }
            // destroy returns nothing, so only the no-exception header goes into the reply.
            case 19:
                this.destroy();
                reply.writeNoException();
                break;
            case 20:
                // Each incoming binder is wrapped by CertificateCallback.callbackStub.asInterface
                // before the method receives it.
                this.untrackView(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 21:
                // The three binders are read in sequence, so the sender must write them in the
                // same order in which registerViews takes them.
                this.registerViews(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()), CertificateCallback.callbackStub.asInterface(data.readStrongBinder()),
                        CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 22:
                this.recordClick(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 23: {
                float opacity = this.getCurrentTime();
                reply.writeNoException();
                reply.writeFloat(opacity);
                break;
            }
            case 24: {
                float ratio = this.getAspectRatio();
                reply.writeNoException();
                reply.writeFloat(ratio);
                break;
            }
            case 25: {
                float scale = this.getDuration();
                reply.writeNoException();
                reply.writeFloat(scale);
                break;
            }
            // Unknown codes return false, which reports the transaction as not handled. Every
            // handled code returns true after its reply is written.
            default:
                return false;
        }
        return true;
    }
}
