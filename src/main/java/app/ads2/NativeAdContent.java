/*
 * A Binder remote interface exposing a native ad's assets: text fields, a star rating, images, an
 * icon, attribution, a playback controller, extras and wrapped view objects. It also carries the
 * actions to perform a click, report a touch, record an impression and destroy the ad. Each method
 * crosses a process boundary and can throw RemoteException. Callers must handle that failure
 * instead of assuming a value is returned.
 */
package app.ads2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

import java.util.List;

public interface NativeAdContent extends IInterface {
  public abstract void destroy() throws RemoteException;

  public abstract String getStore() throws RemoteException;

  public abstract AttributionInfo getAttribution() throws RemoteException;

  public abstract VideoController getPlaybackController() throws RemoteException;

  public abstract String getHeadline() throws RemoteException;

  /**
   * Click, touch and impression calls take their parameters as a Bundle.
   */
  public abstract void performClick(Bundle params) throws RemoteException;

  public abstract List getImages() throws RemoteException;

  public abstract String getAdvertiser() throws RemoteException;

  public abstract IconDrawable getIcon() throws RemoteException;

  public abstract String getPrice() throws RemoteException;

  public abstract String getBody() throws RemoteException;

  public abstract double getStarRating() throws RemoteException;

  public abstract void reportTouchEvent(Bundle params) throws RemoteException;

  public abstract CertificateCallback getWrappedView() throws RemoteException;

  public abstract Bundle getExtras() throws RemoteException;

  public abstract String getCallToAction() throws RemoteException;

  /**
   * Returns a boolean result from the remote side.
   */
  public abstract boolean recordImpression(Bundle params) throws RemoteException;

  public abstract CertificateCallback getWrappedContent() throws RemoteException;
}
