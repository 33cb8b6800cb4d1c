/*
 * Receives binder transactions for a mediation adapter interface and turns each transaction code
 * into a call on the matching AdSessionHolder method of this object. dispatchTransact reads the
 * arguments from the data parcel in the order the caller wrote them and converts binder handles
 * into callback objects. It then calls the method and writes a no-exception header, plus any
 * result, into the reply. Codes without a case return false, and codes 15, 16 and 22 answer with
 * fixed values without calling any method.
 */
package app.ads2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import app.dynamic.CertificateCallback;

/**
 * Stub class for {@link AdSessionHolder}.
 */
public abstract class MediationAdapterStub extends AbstractStub implements AdSessionHolder {
    public MediationAdapterStub() {
        // The descriptor string is given to the base stub as this interface's name; the listener
        // lookups below use a separate listener descriptor.
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // The listener slot starts as null and is set only by cases that read an adapter-listener
        // binder. When the caller sends a null binder, the load method receives a null listener.
        AdCallback adapterListenerCreator = null;
        switch (code) {
            case 1: {
                // Parcel reads are sequential, so each case must read its arguments in exactly the
                // order the caller wrote them. Here that order is callback binder, layout params,
                // location record, string, then listener binder.
                CertificateCallback cacheToken = CertificateCallback.callbackStub.asInterface(data.readStrongBinder());
                AdLayoutParams mailboxOrder = ParcelUtil.readTypedParcelable(data, AdLayoutParams.CREATOR);
                LocationRecord trackedString = ParcelUtil.readTypedParcelable(data, LocationRecord.CREATOR);
                String adParameter = data.readString();
                IBinder listenerBinder = data.readStrongBinder();
                // queryLocalInterface returns the listener object itself when caller and adapter
                // share a process. Otherwise the binder is wrapped in a
                // MediationAdapterListenerProxy, so calls go back through the binder.
                if (listenerBinder != null) {
                    IInterface localListener =
                            listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    adapterListenerCreator = localListener instanceof AdCallback ? ((AdCallback) localListener)
                            : new MediationAdapterListenerProxy(listenerBinder);
                }

                this.loadBannerAd(cacheToken, mailboxOrder, trackedString, adParameter, adapterListenerCreator);
                // The no-exception header must come before any result so the caller reads the
                // reply in the expected layout; for void methods it is the whole reply.
                reply.writeNoException();
                return true;
            }
            case 2: {
                // The returned view callback is written as a binder interface after the header.
                CertificateCallback cacheToken2 = this.getAdapterView();
                reply.writeNoException();
                ParcelUtil.writeInterface(reply, cacheToken2);
                return true;
            }
            case 3: {
                // Code 3 uses the code 1 layout without the layout params: callback, location
                // record, string, listener.
                CertificateCallback cacheToken3 = CertificateCallback.callbackStub.asInterface(data.readStrongBinder());
                LocationRecord mailboxOrder1 = ParcelUtil.readTypedParcelable(data, LocationRecord.CREATOR);
                String trackedString1 = data.readString();
                IBinder listenerBinder = data.readStrongBinder();
                if (listenerBinder != null) {
                    IInterface localListener =
                            listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    adapterListenerCreator = localListener instanceof AdCallback ? ((AdCallback) localListener)
                            : new MediationAdapterListenerProxy(listenerBinder);
                }

                // If the load method throws, control leaves before writeNoException, so no success
                // header is written.
                this.loadInterstitialAd(cacheToken3, mailboxOrder1, trackedString1, adapterListenerCreator);
                reply.writeNoException();
                return true;
            }
            case 4:
                // Codes 4, 5, 8, 9 and 12 read no arguments and reply with only the header.
                this.initialize();
                reply.writeNoException();
                return true;
            case 5:
                this.destroy();
                reply.writeNoException();
                return true;
            case 6: {
                // Code 6 reads two strings after the location record, both before the listener
                // binder.
                CertificateCallback cacheToken4 = CertificateCallback.callbackStub.asInterface(data.readStrongBinder());
                AdLayoutParams mailboxOrder2 = ParcelUtil.readTypedParcelable(data, AdLayoutParams.CREATOR);
                LocationRecord trackedString2 = ParcelUtil.readTypedParcelable(data, LocationRecord.CREATOR);
                String adParameter = data.readString();
                String trackedString3 = data.readString();
                IBinder listenerBinder = data.readStrongBinder();
                if (listenerBinder != null) {
                    IInterface localListener =
                            listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    adapterListenerCreator = localListener instanceof AdCallback ? ((AdCallback) localListener)
                            : new MediationAdapterListenerProxy(listenerBinder);
                }

                this.loadNativeAd(cacheToken4, mailboxOrder2, trackedString2, adParameter, trackedString3, adapterListenerCreator);
                reply.writeNoException();
                return true;
            }
            case 7: {
                // Code 7 reads callback, location record, two strings and the listener, then loads
                // a rewarded ad.
                CertificateCallback cacheToken5 = CertificateCallback.callbackStub.asInterface(data.readStrongBinder());
                LocationRecord mailboxOrder3 = ParcelUtil.readTypedParcelable(data, LocationRecord.CREATOR);
                String trackedString4 = data.readString();
                String trackedString5 = data.readString();
                IBinder listenerBinder = data.readStrongBinder();
                if (listenerBinder != null) {
                    IInterface localListener =
                            listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    adapterListenerCreator = localListener instanceof AdCallback ? ((AdCallback) localListener)
                            : new MediationAdapterListenerProxy(listenerBinder);
                }

                this.loadRewardedAd(cacheToken5, mailboxOrder3, trackedString4, trackedString5, adapterListenerCreator);
                reply.writeNoException();
                return true;
            }
            case 8:
                this.pause();
                reply.writeNoException();
                return true;
            case 9:
                this.resume();
                reply.writeNoException();
                return true;
            case 10:
                // Java evaluates call arguments left to right, so the parcel is read in argument
                // order: callback, location record, string, listener, string. This listener is
                // converted through ListenerStub rather than the adapter-listener lookup.
                this.loadAdWithParams(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()),
                        ParcelUtil.readTypedParcelable(data, LocationRecord.CREATOR), data.readString(),
                        ListenerStub.asInterface(data.readStrongBinder()), data.readString());
                reply.writeNoException();
                return true;
            case 11:
                // The location record is read first, then the string, matching the argument order.
                this.setLocationInfo(ParcelUtil.readTypedParcelable(data, LocationRecord.CREATOR), data.readString());
                reply.writeNoException();
                return true;
            case 12:
                this.showAd();
                reply.writeNoException();
                return true;
            case 13: {
                // isReady is called before the header is written, so the reply holds the header
                // followed by the boolean.
                boolean ready = this.isReady();
                reply.writeNoException();
                ParcelUtil.writeBoolean(reply, ready);
                return true;
            }
            case 14: {
                CertificateCallback cacheToken6 = CertificateCallback.callbackStub.asInterface(data.readStrongBinder());
                LocationRecord mailboxOrder4 = ParcelUtil.readTypedParcelable(data, LocationRecord.CREATOR);
                String trackedString6 = data.readString();
                String trackedString7 = data.readString();
                IBinder listenerBinder = data.readStrongBinder();
                if (listenerBinder != null) {
                    IInterface localListener =
                            listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    adapterListenerCreator = localListener instanceof AdCallback ? ((AdCallback) localListener)
                            : new MediationAdapterListenerProxy(listenerBinder);
                }

                // The ParcelableFlags and the string list are read after the listener binder, as
                // the last two arguments, so callers must write them after it.
                this.loadAdWithExtras(cacheToken6, mailboxOrder4, trackedString6, trackedString7, adapterListenerCreator,
                        ParcelUtil.readTypedParcelable(data, ParcelableFlags.CREATOR), data.createStringArrayList());
                reply.writeNoException();
                return true;
            }
            case 15:
                // Codes 15 and 16 call nothing and always reply with a null interface.
                reply.writeNoException();
                ParcelUtil.writeInterface(reply, null);
                return true;
            case 16:
                reply.writeNoException();
                ParcelUtil.writeInterface(reply, null);
                return true;
            case 17: {
                // Codes 17 to 19 send a Bundle back through writeParcelable after the header.
                Bundle bannerInfo = this.getBannerInfo();
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, bannerInfo);
                return true;
            }
            case 18: {
                Bundle interstitialInfo = this.getInterstitialInfo();
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, interstitialInfo);
                return true;
            }
            case 19: {
                Bundle rewardedInfo = this.getRewardedInfo();
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, rewardedInfo);
                return true;
            }
            case 20:
                // Reads the location record and then two strings, in argument order.
                this.setLocationExtras(ParcelUtil.readTypedParcelable(data, LocationRecord.CREATOR), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            case 21:
                this.setCertificate(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 22:
                // Code 22 always answers false without calling the adapter.
                reply.writeNoException();
                ParcelUtil.writeBoolean(reply, false);
                return true;
            case 23:
                // Two binders come first, callback then listener, followed by a string list.
                this.setAdSignals(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()),
                        ListenerStub.asInterface(data.readStrongBinder()), data.createStringArrayList());
                reply.writeNoException();
                return true;
            case 24: {
                VersionInfoSource versionInfo = this.getVersionInfo();
                reply.writeNoException();
                ParcelUtil.writeInterface(reply, versionInfo);
                return true;
            }
            case 25:
                // The single boolean argument is read through ParcelUtil, so the caller must write
                // it the same way.
                this.setRequestBundle(ParcelUtil.readBoolean(data));
                reply.writeNoException();
                return true;
            case 26: {
                SdkInfoSource sdkInfo = this.getSdkInfo();
                reply.writeNoException();
                ParcelUtil.writeInterface(reply, sdkInfo);
                return true;
            }
            case 27: {
                RemoteCallbacks adapterInfo = this.getAdapterInfo();
                reply.writeNoException();
                ParcelUtil.writeInterface(reply, adapterInfo);
                return true;
            }
            case 28: {
                // Code 28 has the code 3 layout and loads an app-open ad.
                CertificateCallback cacheToken7 = CertificateCallback.callbackStub.asInterface(data.readStrongBinder());
                LocationRecord mailboxOrder5 = ParcelUtil.readTypedParcelable(data, LocationRecord.CREATOR);
                String trackedString8 = data.readString();
                IBinder listenerBinder = data.readStrongBinder();
                if (listenerBinder != null) {
                    IInterface localListener =
                            listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    adapterListenerCreator = localListener instanceof AdCallback ? ((AdCallback) localListener)
                            : new MediationAdapterListenerProxy(listenerBinder);
                }

                this.loadAppOpenAd(cacheToken7, mailboxOrder5, trackedString8, adapterListenerCreator);
                reply.writeNoException();
                return true;
            }
            // No case exists for 29, so that code reaches default and returns false.
            case 30:
                this.setBannerCallback(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 31:
                // Arguments are read as callback binder, observer binder, then a typed list of
                // StringBundleParcelable.
                this.setRenderInfo(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()), ObserverStub.asInterface(data.readStrongBinder()), data.createTypedArrayList(StringBundleParcelable.CREATOR));
                reply.writeNoException();
                return true;
            case 32: {
                // Code 32 uses the same four-part layout as codes 3 and 28.
                CertificateCallback cacheToken8 = CertificateCallback.callbackStub.asInterface(data.readStrongBinder());
                LocationRecord mailboxOrder6 = ParcelUtil.readTypedParcelable(data, LocationRecord.CREATOR);
                String trackedString9 = data.readString();
                IBinder listenerBinder = data.readStrongBinder();
                if (listenerBinder != null) {
                    IInterface localListener =
                            listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    adapterListenerCreator = localListener instanceof AdCallback ? ((AdCallback) localListener)
                            : new MediationAdapterListenerProxy(listenerBinder);
                }
                this.loadAdForSignals(cacheToken8, mailboxOrder6, trackedString9, adapterListenerCreator);
                reply.writeNoException();
                return true;
            }
            case 33: {
                // Codes 33 and 34 write a StubInfo parcelable after the header.
                StubInfo adSize = this.getAdSize();
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, adSize);
                return true;
            }
            case 34: {
                StubInfo signalInfo = this.getSignalInfo();
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, signalInfo);
                return true;
            }
            case 35: {
                // Code 35 has the code 6 layout, with layout params first, and calls
                // loadAdWithCallback.
                CertificateCallback cacheToken9 = CertificateCallback.callbackStub.asInterface(data.readStrongBinder());
                AdLayoutParams mailboxOrder7 = ParcelUtil.readTypedParcelable(data, AdLayoutParams.CREATOR);
                LocationRecord trackedString10 = ParcelUtil.readTypedParcelable(data, LocationRecord.CREATOR);
                String adParameter = data.readString();
                String trackedString11 = data.readString();
                IBinder listenerBinder = data.readStrongBinder();
                if (listenerBinder != null) {
                    IInterface localListener =
                            listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                    adapterListenerCreator = localListener instanceof AdCallback ? ((AdCallback) localListener)
                            : new MediationAdapterListenerProxy(listenerBinder);
                }

                this.loadAdWithCallback(cacheToken9, mailboxOrder7, trackedString10, adParameter, trackedString11, adapterListenerCreator);
                reply.writeNoException();
                return true;
            }
            case 36: {
                // The native-ad info is written back as a binder interface.
                IStatusProvider mediationAdapterInnerSdk = this.getNativeAdInfo();
                reply.writeNoException();
                ParcelUtil.writeInterface(reply, mediationAdapterInnerSdk);
                return true;
            }
            case 37:
                this.setAdListener(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            // Any code without a case returns false and leaves the reply untouched.
            default:
                return false;
        }
    }
}
