package app.ads2;

/** A click policy: the callback that gets the clicks it holds back. */
public final class ClickPolicy {
    public final ClickCallback mBlockedCallback;

    public ClickPolicy(ClickCallback blockedCallback) {
        this.mBlockedCallback = blockedCallback;
    }
}
