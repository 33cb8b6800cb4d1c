/*
 * Mutable holder for one MediaConfig. Both constructors leave value null.
 */
package app.ads2;

public final class MutableHolder implements RequestKey {
    public MediaConfig value;

    public MutableHolder() {
    }

    public MutableHolder(HolderSource source) {
    }
}
