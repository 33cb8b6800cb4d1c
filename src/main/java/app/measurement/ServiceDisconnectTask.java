/*
 * Defers a disconnect notice: run passes the ServiceHost's owner and the disconnected component
 * name to AppMeasurementImpl.onServiceDisconnected.
 */
package app.measurement;

import measurement.AppMeasurementImpl;

import android.content.ComponentName;

public final class ServiceDisconnectTask implements Runnable {
  public final ServiceHost owner;
  public final ComponentName name;

  public ServiceDisconnectTask(ServiceHost serviceHost, ComponentName componentName) {
    owner = serviceHost;
    name = componentName;
  }

  @Override
  public final void run() {
    AppMeasurementImpl.onServiceDisconnected(owner.owner, name);
  }
}
