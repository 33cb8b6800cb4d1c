package app.ads2;

/** Holds the click policy now in force; FieldRunnable reads it when it runs. */
public final class OwnerState {
    public volatile ClickPolicy mCurrentPolicy;

    public OwnerState(ClickPolicy policy) {
        this.mCurrentPolicy = policy;
    }
}
