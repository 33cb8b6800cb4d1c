package app.ads2;

/** A task handle that remembers its source and the binder caller's uid. */
public abstract class BaseTaskHandle {
    public final TaskSource source;
    public final int callingUid;

    public BaseTaskHandle(TaskSource source, int callingUid) {
        this.source = source;
        this.callingUid = callingUid;
    }
}
