/*
 * Applies the consent string carried by a ConfigResult to that request's package. It parses the
 * string, reads the stored settings, stores the new ones, and calls onConsentChanged only when the
 * new settings differ from the old.
 */
package app.measurement;

public final class ConsentUpdateTask implements Runnable {
  public final MeasurementService manager;
  public final ConfigResult request;

  public ConsentUpdateTask(MeasurementService manager, ConfigResult config) {
    this.manager = manager;
    this.request = config;
  }

  @Override
  public final void run() {
    manager.batchConfig.prepare();
    BatchConfig batchConfig = manager.batchConfig;
    ConfigResult request = this.request;
    batchConfig.getScheduler().resetStorage();
    // Throws if batchConfig has not been initialized, before any settings are read or written.
    batchConfig.checkInitialized();
    app.common.Checks.checkNotNull(request.packageName);
    ConsentSettings from = app.measurement.ConsentSettings.parse(request.consentValue);
    // The old settings must be read before storeSettings overwrites them. If those two steps were
    // swapped, differsFrom would compare the new value with itself.
    ConsentSettings settings = batchConfig.getSettings(request.packageName);
    batchConfig.getLogger().infoLogger.log("Setting consent, package, consent", request.packageName, from);
    batchConfig.storeSettings(request.packageName, from);
    if (from.differsFrom(settings)) {
      batchConfig.onConsentChanged(request);
    }
  }
}
