/*
 * A BaseTask configured with two fixed strings, the caller's options and flags, and the constant
 * 11; execute fills one long field of the message held by the options.
 */
package app.ads2;

import java.lang.reflect.InvocationTargetException;

public final class TimestampRequest extends BaseTask {

  public TimestampRequest(
      TaskContext engine,
      TaskOptions options,
      int flags) {
    super(
        engine,
        "S8dczQId6EcodZriZzpQCW+SoYBPIcdku9/0RYwooD03k5ZdtR56CUvWdNgmrLdz",
        "Xc67DGEHE8+8aaItAhSiuh1eFHYNJQ0i3+Yu63ByXwg=",
        options,
        flags,
        11);
  }

  // Reads the value through reflection and stores it on the message being built.
  @Override
  public final void execute() throws IllegalAccessException, InvocationTargetException {
    TaskOptions builder = this.builder;
    // The method is invoked with no receiver and the target as its only argument, and its result
    // is unboxed, so a null return throws NullPointerException.
    long longValue = (Long) method.invoke(null, taskContext.target);
    // When the builder is marked built, ensureMutable runs and the mark is cleared before the
    // write, so later executions skip that step.
    if (builder.isBuilt) {
      builder.ensureMutable();
      builder.isBuilt = false;
    }
    ClassDeclaration message = builder.instance;
    // Sets bit 0x400 in presentFields in the same step that stores requestTimestamp.
    message.presentFields |= 0x400;
    message.requestTimestamp = longValue;
  }
}
