/*
 * Task handle built from a source and calling uid; the third argument is dropped.
 */
package app.ads2;

public final class ScheduledTaskHandle extends BaseTaskHandle {
  public ScheduledTaskHandle(TaskSource source, int callingUid, int unusedValue) {
    super(source, callingUid);
  }
}
