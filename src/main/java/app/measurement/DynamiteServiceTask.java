/*
 * Takes the config manager from the service and builds event parameters on its worker thread. It
 * then hands a DynamiteEventTask carrying the package name, origin, params and callback to
 * runOrQueue.
 */
package app.measurement;

import measurement.AppMeasurementImpl;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import app.config.EventCallback;

public final class DynamiteServiceTask implements Runnable {
  public final EventCallback callback;
  public final String packageName;
  public final String origin;
  public final AppMeasurementDynamiteService service;

  @Override
  public final void run() {
    AppMeasurementImpl appMeasurement = service.manager.getConfigManager();
    EventCallback eventCallback = callback;
    String packageName = this.packageName;
    String origin = this.origin;
	// The instance must be on its worker thread and initialized before event params are built.
	appMeasurement.checkOnWorkerThread();
	appMeasurement.checkInitialized();
	// The event task receives the params object built at this moment instead of building its own
	// later.
	ConfigResult params = appMeasurement.buildEventParams(false);
	DynamiteEventTask eventTask = new DynamiteEventTask(appMeasurement, packageName, origin, params, eventCallback);
	appMeasurement.runOrQueue(eventTask);
  }

  public DynamiteServiceTask(AppMeasurementDynamiteService service, EventCallback eventCallback, String packageName, String origin) {
    this.service = service;
    this.callback = eventCallback;
    this.packageName = packageName;
    this.origin = origin;
  }
}
