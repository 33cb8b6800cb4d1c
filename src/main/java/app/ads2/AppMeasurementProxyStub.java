/*
 * Unpacks incoming binder transactions by their numeric code and runs the matching abstract method
 * of the measurement service. Each argument is read from the data parcel in a fixed order. Results
 * are written to the reply parcel after a no-exception header. Subclasses supply the actual
 * behaviour. Codes outside 1 to 19 are not handled here.
 */
package app.ads2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import app.dynamic.CertificateCallback;

import java.util.List;
import java.util.Map;

/**
 * Binder stub that dispatches IAppMeasurementProxy transactions.
 */
public abstract class AppMeasurementProxyStub extends AbstractStub implements AppMeasurementService {

  public AppMeasurementProxyStub() {
    // The descriptor string is handed to the superclass as the identity of this interface.
    super("com.google.android.gms.ads.measurement.IAppMeasurementProxy");
  }

  /**
   * Returns true once a known code has been read and answered, and false for any other code.
   * Arguments must be read in exactly the order the caller wrote them.
   */
  @Override
  public final boolean dispatchTransact(int transactCode, Parcel data, Parcel reply, int flags) throws RemoteException {
    List properties;
    Map filteredProperties;
    switch(transactCode) {
      case 1: {
        this.setDefaultConsent(ParcelUtil.readParcelable(data, Bundle.CREATOR));
        // The no-exception header is written before any result, so the reader can check it before
        // reading a return value.
        reply.writeNoException();
        break;
      }
      case 2: {
        Bundle result = this.performAction(ParcelUtil.readParcelable(data, Bundle.CREATOR));
        reply.writeNoException();
        ParcelUtil.writeParcelable(reply, result);
        break;
      }
      case 3: {
        // Java evaluates arguments left to right, so the two strings are read before the bundle,
        // matching the parcel's layout.
        this.logEvent(data.readString(), data.readString(), ParcelUtil.readParcelable(data, Bundle.CREATOR));
        reply.writeNoException();
        break;
      }
      case 4: {
        // The strong binder is wrapped as a callback interface before it is passed on, so the
        // implementation receives a typed object rather than a raw binder.
        this.addEventListener(data.readString(), data.readString(), CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        break;
      }
      case 5: {
        filteredProperties = this.getUserPropertiesFiltered(data.readString(), data.readString(), ParcelUtil.readBoolean(data));
        reply.writeNoException();
        // The map returned by the implementation is serialized whole into the reply.
        reply.writeMap(filteredProperties);
        break;
      }
      case 6: {
        int maxUserProperties = this.getMaxUserProperties(data.readString());
        reply.writeNoException();
        reply.writeInt(maxUserProperties);
        break;
      }
      case 7: {
        this.setConditionalUserProperty(ParcelUtil.readParcelable(data, Bundle.CREATOR));
        reply.writeNoException();
        break;
      }
      case 8: {
        this.recordEvent(data.readString(), data.readString(), ParcelUtil.readParcelable(data, Bundle.CREATOR));
        reply.writeNoException();
        break;
      }
      case 9: {
        properties = this.getUserProperties(data.readString(), data.readString());
        reply.writeNoException();
        reply.writeList(properties);
        break;
      }
      case 10: {
        String screenClass = this.getCurrentScreenClass();
        reply.writeNoException();
        reply.writeString(screenClass);
        break;
      }
      case 11: {
        String appInstanceId = this.getAppInstanceId();
        reply.writeNoException();
        reply.writeString(appInstanceId);
        break;
      }
      case 12: {
        long sessionId = this.getSessionId();
        reply.writeNoException();
        reply.writeLong(sessionId);
        break;
      }
      case 13: {
        this.unregisterListener(data.readString());
        reply.writeNoException();
        break;
      }
      case 14: {
        this.clearUserProperty(data.readString());
        reply.writeNoException();
        break;
      }
      case 15: {
        // Unlike code 4, this code reads the binder first and the two strings after it, so the
        // wire order differs between the two.
        this.registerCallback(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()), data.readString(), data.readString());
        reply.writeNoException();
        break;
      }
      case 16: {
        String gmpAppId = this.getGmpAppId();
        reply.writeNoException();
        reply.writeString(gmpAppId);
        break;
      }
      case 17: {
        String screenName = this.getCurrentScreenName();
        reply.writeNoException();
        reply.writeString(screenName);
        break;
      }
      case 18: {
        String appId = this.getAppId();
        reply.writeNoException();
        reply.writeString(appId);
        break;
      }
      case 19: {
        this.setDefaultParameters(ParcelUtil.readParcelable(data, Bundle.CREATOR));
        reply.writeNoException();
        break;
      }
      // Returning false tells the caller that this stub did not handle the code.
      default: {
        return false;
      }
    }

    return true;
  }
}
