/*
 * IntPredicate that accepts exactly the numbers 0 through 6, which map to DebuggerState constants,
 * and rejects every other value.
 */
package app.ads2;

public final class DebuggerStateChecker implements IntPredicate {
  /**
   * Shared instance; the class holds no state.
   */
  public static final IntPredicate instance = new DebuggerStateChecker();

  @Override
  public final boolean test(int i) {
    DebuggerState forNumber;
    switch (i) {
      case 0:
        forNumber = DebuggerState.DEBUGGER_STATE_UNSPECIFIED;
        break;
      case 1:
        forNumber = DebuggerState.DEBUGGER_STATE_NOT_INSTALLED;
        break;
      case 2:
        forNumber = DebuggerState.DEBUGGER_STATE_INSTALLED;
        break;
      case 3:
        forNumber = DebuggerState.DEBUGGER_STATE_ACTIVE;
        break;
      case 4:
        forNumber = DebuggerState.DEBUGGER_STATE_ENVVAR;
        break;
      case 5:
        forNumber = DebuggerState.DEBUGGER_STATE_MACHPORT;
        break;
      case 6:
        forNumber = DebuggerState.DEBUGGER_STATE_ENVVAR_MACHPORT;
        break;
      default:
        // Unknown numbers such as 7 or -1 map to null, so test returns false for them.
        forNumber = null;
        break;
    }
    return forNumber != null;
  }
}
