package app.ads2;

import java.lang.reflect.InvocationTargetException;

public final class TimestampRequest extends BaseTask {

  public TimestampRequest(
      Engine engine,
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
  public final void applyTimestamp() throws IllegalAccessException, InvocationTargetException {
    MessageBuilder builder = this.builder;
    // The reflected method is static, so invoke receives null as the target instance.
    long longValue = (Long) timeMethod.invoke(null, timeSource.value);
    // A shared builder is made mutable before writing, and the flag is cleared so later writes
    // skip that step.
    if (builder.isShared) {
      builder.ensureMutable();
      builder.isShared = false;
    }
    SignalsMessage message = (SignalsMessage) builder.message;
    // Sets the presence bit for the timestamp field together with its value.
    message.presentFields |= 0x400;
    message.requestTimestamp = longValue;
  }
}
