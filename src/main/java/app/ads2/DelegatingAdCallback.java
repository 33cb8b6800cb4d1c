/*
 * Relays incoming callback events to an AdCallback delegate and sends error codes and failures to
 * an ErrorReporter. Every method synchronizes on this object, so both targets, set through
 * setDelegate and onCompleted, are read and replaced under one lock. A forwarding call is skipped
 * while the field it needs is null. Calls that use the reporter also lock the reporter itself
 * while they read or change its closed flag, dispatch, or clear its callback.
 */
package app.ads2;

import android.os.RemoteException;

import app.dynamic.CertificateCallback;

import javax.annotation.concurrent.GuardedBy;

/**
 * Forwards callbacks to a {@link AdCallback} delegate and reports errors to an
 * {@link ErrorReporter}.
 */
public final class DelegatingAdCallback extends MediationAdapterListenerStub
    implements ResultCallback8 {

  /**
   * Target of the plain forwarding calls; while null, those events are dropped.
   */
  @GuardedBy("this") public AdCallback delegate;
  /**
   * Set by onCompleted; while null, error codes, state values and failures are ignored.
   */
  @GuardedBy("this") public ErrorReporter callbackState;

  @Override
  public synchronized void onError(AdError2 error) throws RemoteException {
    if (delegate != null) {
      // Errors go to the delegate's onAdLoaded, not to the reporter.
      delegate.onAdLoaded(error);
    }
  }

  @Override
  public synchronized void onResponse(AdResponseInfo response) throws RemoteException {
    if (delegate != null) {
      delegate.onAdClicked(response);
    }
  }

  @Override
  public synchronized void onErrorCode(int errorCode, String invalidRequestError)
      throws RemoteException {
    if (callbackState != null) {
      // The reporter is locked on its own, as well as this object, while its closed flag is read
      // and set.
      synchronized (callbackState) {
        // Only the first error is reported; without a message one is derived from the code.
        if (!callbackState.closed) {
          // Setting closed before dispatching drops any later call: code 3 arriving after code 0
          // finds closed already true and is ignored, as is any code arriving after onFail.
          callbackState.closed = true;
          String message = invalidRequestError == null
              ? ErrorMessageHelper.describe(callbackState.eventSink.tag, errorCode)
              : invalidRequestError;
          callbackState.dispatch(new AdError2(errorCode, message, "undefined", null, null));
        }
      }
    }
  }

  @Override
  public synchronized void onEnd() throws RemoteException {
    if (delegate != null) {
      delegate.onAdClosed();
    }
    // The delegate is notified first, then the reporter's callback reference is cleared under the
    // reporter's lock; each step is skipped if its field is null.
    if (callbackState != null) {
      synchronized (callbackState) {
        callbackState.callback.set(null);
      }
    }
  }

  @Override
  public synchronized void onStart() throws RemoteException {
    if (delegate != null) {
      delegate.onAdOpened();
    }
  }

  @Override
  public synchronized void onSize(int width) throws RemoteException {
    if (delegate != null) {
      // The width is passed on as the delegate's ad state.
      delegate.setAdState(width);
    }
  }

  @Override
  public synchronized void onInit() throws RemoteException {
    if (delegate != null) {
      delegate.loadAd();
    }
  }

  @Override
  public synchronized void setState(int state) throws RemoteException {
    if (callbackState != null) {
      // No closed check is made here before the value is handed to the reporter.
      callbackState.reportErrorCode(state);
    }
  }

  @Override
  public synchronized void onClose() throws RemoteException {
    if (delegate != null) {
      delegate.onAdLeftApplication();
    }
  }

  @Override
  public synchronized void onPause() throws RemoteException {
    if (delegate != null) {
      delegate.showAd();
    }
  }

  @Override
  public synchronized void onResume() throws RemoteException {
    if (delegate != null) {
      delegate.destroyAd();
    }
  }

  @Override
  public synchronized void onMessage(String text) throws RemoteException {
    if (delegate != null) {
      delegate.setAdUnitId(text);
    }
  }

  @Override
  public synchronized void onFinish() throws RemoteException {
    if (delegate != null) {
      delegate.pauseAd();
    }
  }

  @Override
  public synchronized void onRefresh() throws RemoteException {
    if (delegate != null) {
      delegate.resumeAd();
    }
  }

  @Override
  public synchronized void onStop() throws RemoteException {
    if (delegate != null) {
      delegate.refreshAd();
    }
  }

  @Override
  public synchronized void onNotify(
      String playerState, String eventStats) throws RemoteException {
    if (delegate != null) {
      delegate.setAdParams(playerState, eventStats);
    }
  }

  @Override
  public synchronized void onReady() throws RemoteException {
    if (delegate != null) {
      delegate.isAdReady();
    }
  }

  @Override
  public synchronized void onDismiss() throws RemoteException {
    if (delegate != null) {
      delegate.cancelAd();
    }
  }

  @Override
  public synchronized void onFail(AdError2 failReason) throws RemoteException {
    if (callbackState != null) {
      synchronized (callbackState) {
        // Unlike onErrorCode, the failure is dispatched even if closed is already true, and closed
        // stays true so later error codes are dropped.
        callbackState.closed = true;
        callbackState.dispatch(failReason);
      }
    }
  }

  @Override
  public synchronized void onAdView(
      CertificateCallback adsTargetingBundle, String adStatsListener) throws RemoteException {
  }

  @Override
  public synchronized void onMeta(AdInfoService metadata) throws RemoteException {
    if (delegate != null) {
      delegate.onAdMetadata(metadata);
    }
  }

  @Override
  public synchronized void onCompleted(ErrorReporter result) {
    // A replacement reporter takes over all later error events, and its own closed flag then
    // decides whether they are sent.
    callbackState = result;
  }

  /**
   * Sets the underlying delegate which is receiving callbacks.
   */
  public synchronized void setDelegate(AdCallback delegate) {
    // Passing null stops forwarding; because this method holds the same lock, the delegate is
    // never swapped during a forwarding call.
    this.delegate = delegate;
  }
}
