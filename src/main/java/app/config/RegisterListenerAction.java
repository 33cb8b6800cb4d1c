package app.config;

import android.os.RemoteException;
import app.config.Checks;

/**
 * Registers a measurement event listener with the session's service.
 */
public final class RegisterListenerAction extends TimedTask {

  public final ScreenHolder session;
  public final EventHandlerInterface listener;

  /**
   * Returns a new listener registration action.
   *
   * @param session the measurement session
   * @param listener the listener
   */
  public RegisterListenerAction(ScreenHolder session, EventHandlerInterface listener) {
    super(session, true);
    this.session = session;
    this.listener = listener;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void execute() throws RemoteException {
    ActivityObserver activity = session.observer;
    Checks.checkNotNull(activity);
    activity.registerOnMeasurementEventListener(listener);
  }
}
