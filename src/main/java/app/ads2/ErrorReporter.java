/*
 * Holds an event sink and a result future; a numeric code is described, wrapped in an AdError2 and
 * set as the future's failure.
 */
package app.ads2;

/** Turns ad load error codes into error events for a pending result. */
public final class ErrorReporter {
  public boolean closed;
  public final AdapterListenerPair eventSink;
  public final SettableFutureImpl callback;

  public ErrorReporter(ErrorMessageHelper helper, AdapterListenerPair eventSink,
      SettableFutureImpl callback) {
    this.eventSink = eventSink;
    this.callback = callback;
    this.closed = false;
  }

  public final void reportErrorCode(int code) {
    // Once closed is true, codes are dropped without touching the future.
    if (closed) {
      return;
    }
    String message = ErrorMessageHelper.describe(eventSink.tag, code);
    dispatch(new AdError2(code, message, "undefined", null, null));
  }

  public final void dispatch(AdError2 error) {
    Flag<Boolean> reportErrors = Flags2.reportErrorsFlag;
    boolean resolveDebugFlag = FlagsHolder.instance.flags.get(reportErrors).booleanValue();
    // The wrapper's flag value is 3 when the report-errors flag is on, otherwise 1.
    int flags = resolveDebugFlag ? 3 : 1;
    callback.setException(new KeysetHandleWrapper(flags, error));
  }
}
