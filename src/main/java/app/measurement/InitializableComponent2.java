/*
 * Base for components that must be initialized once only. Construction increments the shared
 * BatchConfig's constructedCount, and initialize runs prepare, increments initializedCount and
 * sets the flag. checkInitialized throws until that has happened.
 */
package app.measurement;

public abstract class InitializableComponent2 extends ScopedContext {
  public boolean initialized;

  public InitializableComponent2(BatchConfig measurement) {
    super(measurement);
    BatchConfig appMeasurement = context;
    ++appMeasurement.constructedCount;
  }

  public final void checkInitialized() {
    if (!initialized) {
      throw new IllegalStateException("Not initialized");
    }
  }

  public abstract boolean prepare();

  public final void initialize() {
    if (initialized) {
      throw new IllegalStateException("Can't initialize twice");
    }
    // The boolean result of prepare is ignored. If prepare throws, neither the count nor the flag
    // changes, so initialize can be called again.
    prepare();
    BatchConfig appMeasurement = context;
    ++appMeasurement.initializedCount;
    initialized = true;
  }
}
