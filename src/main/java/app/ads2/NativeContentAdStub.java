/*
 * A binder stub for the native content ad interface. dispatchTransact maps each transaction code
 * to one of the abstract getters or actions. Each handled case calls the method, then writes the
 * no-exception marker and the result, if there is one, to the reply. Codes 12 to 14 first read an
 * optional Bundle from the request. The method returns true for codes 2 to 17 and false for any
 * other code.
 */
package app.ads2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.dynamic.CertificateCallback;

public abstract class NativeContentAdStub
    extends AbstractStub implements NativeContentInterface {
  public NativeContentAdStub() {
    super("com.google.android.gms.ads.internal.formats.client.INativeContentAd");
  }

  @Override
  public final boolean dispatchTransact(
      int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case 2:
        CertificateCallback image = getWrappedImage();
        // The marker is written only after the call returns, so a RemoteException thrown by the
        // implementation leaves the reply without it.
        reply.writeNoException();
        ParcelUtil.writeBinder(reply, image);
        break;
      case 3:
        String body = getBody();
        reply.writeNoException();
        reply.writeString(body);
        break;
      case 4:
        List images = getImages();
        reply.writeNoException();
        reply.writeList(images);
        break;
      case 5:
        String headline = getHeadline();
        reply.writeNoException();
        reply.writeString(headline);
        break;
      case 6:
        IconDrawable icon = getIcon();
        reply.writeNoException();
        ParcelUtil.writeBinder(reply, icon);
        break;
      case 7:
        // Code 7 replies with getPrice and code 8 with getAdvertiser, whatever the local variable
        // names suggest.
        String advertiser = getPrice();
        reply.writeNoException();
        reply.writeString(advertiser);
        break;
      case 8:
        String price = getAdvertiser();
        reply.writeNoException();
        reply.writeString(price);
        break;
      case 9:
        Bundle extras = getExtras();
        reply.writeNoException();
        ParcelUtil.writeBundle(reply, extras);
        break;
      case 10:
        // Impression recording returns nothing, so only the no-exception marker is written.
        recordImpression();
        reply.writeNoException();
        break;
      case 11:
        VideoController nativeCallbacks = getNativeCallbacks();
        reply.writeNoException();
        ParcelUtil.writeBinder(reply, nativeCallbacks);
        break;
      case 12:
        setCustomClickData(
            ParcelUtil.readParcelable(data, Bundle.CREATOR));
        reply.writeNoException();
        break;
      case 13:
        boolean actionPerformed =
            performAction(
                ParcelUtil.readParcelable(data, Bundle.CREATOR));
        reply.writeNoException();
        // The boolean travels as an int: 1 for true, 0 for false.
        reply.writeInt(actionPerformed ? 1 : 0);
        break;
      case 14:
        setAdMetadata(
            ParcelUtil.readParcelable(data, Bundle.CREATOR));
        reply.writeNoException();
        break;
      case 15:
        AttributionInfo info = getVideoController();
        reply.writeNoException();
        ParcelUtil.writeBinder(reply, info);
        break;
      case 16:
        CertificateCallback wrappedVideoView = getDrawableWrapper();
        reply.writeNoException();
        ParcelUtil.writeBinder(reply, wrappedVideoView);
        break;
      case 17:
        String customTemplateId = getCustomTemplateId();
        reply.writeNoException();
        reply.writeString(customTemplateId);
        break;
      default:
        // Unknown codes return false without writing anything to the reply.
        return false;
    }
    return true;
  }
}
