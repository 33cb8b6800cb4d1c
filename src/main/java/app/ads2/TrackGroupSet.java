package app.ads2;

/**
 * The track groups a media period exposes, in order; a selection names its group and the period
 * finds the group's index here.
 */
public final class TrackGroupSet {
    /** The set of no groups, which a player shows while it has no tracks. */
    public static final TrackGroupSet EMPTY = new TrackGroupSet();

    public final Object[] groups;

    public TrackGroupSet(Object... groups) {
        this.groups = groups;
    }

    /** The index of the given group (the same instance), or -1 when it is not in the set. */
    public final int indexOf(Object group) {
        for (int i = 0; i < this.groups.length; i++) {
            if (this.groups[i] == group) {
                return i;
            }
        }
        return -1;
    }
}
