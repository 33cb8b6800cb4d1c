/*
 * Receives builder calls over a binder. dispatchTransact picks the operation by transaction code,
 * reads its arguments from data in the order the caller wrote them, and passes them to the
 * abstract build or setter methods a subclass provides. Binder arguments become the local object
 * when it lives in this process and a proxy otherwise. Each handled call writes a no-exception
 * header to reply and returns true; codes 11, 12 and any unknown code return false and write
 * nothing.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.formats.AdSizeConfig;
import app.formats.ContentInfo;

public abstract class AdLoaderBuilderStub extends AbstractStub implements AdLoaderBuilder {

    /**
     * Registers this stub under the builder interface descriptor that callers write into their
     * parcels.
     */
    public AdLoaderBuilderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean success;
        IBinder binder;
        switch (code) {
            case 1:
                // build runs before writeNoException, so an exception thrown by build propagates
                // instead of producing a success reply.
                RemoteAdLoader adLoader = this.build();
                reply.writeNoException();
                // The loader is written as a binder interface, so the caller receives a binder
                // reference to it.
                ParcelUtil.writeStrongInterface(reply, adLoader);
                success = true;
                break;
            case 2:
                binder = data.readStrongBinder();
                ResultCallback5 listener;
                // A null binder gives a null listener. An in-process ResultCallback5 is used
                // directly. Any other binder is wrapped in an AdListenerProxy.
                if (binder == null) {
                    listener = null;
                } else {
                    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdListener");
                    if (iInterface instanceof ResultCallback5) {
                        listener = (ResultCallback5) iInterface;
                    } else {
                        listener = new AdListenerProxy(binder);
                    }
                }
                this.setAdListener(listener);
                reply.writeNoException();
                success = true;
                break;
            case 3:
                this.setAppEventListener(AppEventListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                success = true;
                break;
            case 4:
                this.setContentAdLoadedListener(ContentAdLoadedStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                success = true;
                break;
            case 5:
                // Java evaluates arguments left to right, so this reads the string, then the
                // loaded listener's binder, then the click listener's binder. That must match the
                // order the caller wrote them in.
                this.addCustomTemplateAd(data.readString(),
                        CustomTemplateAdLoadedListenerStub.asInterface(data.readStrongBinder()),
                        CustomClickListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                success = true;
                break;
            case 6:
                // The parcelable is rebuilt with its CREATOR, and the cast relies on the caller
                // having written that type.
                this.setMuteState((ParcelableFlags) ParcelUtil.readParcelable(data, ParcelableFlags.CREATOR));
                reply.writeNoException();
                success = true;
                break;
            case 7:
                // This unwraps the binder the same way as code 2, except that the in-process check
                // looks for CorrelationIdProviderProxy itself.
                binder = data.readStrongBinder();
                CorrelationIdProviderProxy proxy;
                if (binder == null) {
                    proxy = null;
                } else {
                    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
                    if (iInterface instanceof CorrelationIdProviderProxy) {
                        proxy = (CorrelationIdProviderProxy) iInterface;
                    } else {
                        proxy = new CorrelationIdProviderProxy(binder);
                    }
                }
                this.setCorrelationIdProvider(proxy);
                reply.writeNoException();
                success = true;
                break;
            case 8:
                // The listener binder is read before the layout parcelable, following the
                // left-to-right argument order, which must match the writer's order.
                this.setPublisherAdViewListener(OnPublisherAdViewLoadedListenerStub.asInterface(data.readStrongBinder()),
                        (AdLayoutParams) ParcelUtil.readParcelable(data, AdLayoutParams.CREATOR));
                reply.writeNoException();
                success = true;
                break;
            case 9:
                this.setContentInfo((ContentInfo) ParcelUtil.readParcelable(data, ContentInfo.CREATOR));
                reply.writeNoException();
                success = true;
                break;
            case 10:
                this.setUnifiedNativeAdLoadedListener(UnifiedNativeAdLoadedListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                success = true;
                break;
            // Codes 11 and 12 fall through to the default branch and are reported as not handled.
            case 11:
            case 12:
            default:
                success = false;
                break;
            // Code 13 sits after the default label, but the switch still matches it by value.
            case 13:
                this.setInfo((ParcelableInfo) ParcelUtil.readParcelable(data, ParcelableInfo.CREATOR));
                reply.writeNoException();
                success = true;
                break;
            case 14:
                this.setInstreamAdLoadCallback(InstreamAdLoadCallbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                success = true;
                break;
            case 15:
                this.setAdSizeConfig((AdSizeConfig) ParcelUtil.readParcelable(data, AdSizeConfig.CREATOR));
                reply.writeNoException();
                success = true;
                break;
        }
        return success;
    }
}
