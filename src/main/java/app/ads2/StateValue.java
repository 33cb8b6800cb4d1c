package app.ads2;

/** A track selector's choice for one renderer and group set: the group and its chosen tracks. */
public final class StateValue {
    public final int groupIndex;
    public final int[] tracks;

    public StateValue(int groupIndex, int... tracks) {
        this.groupIndex = groupIndex;
        this.tracks = tracks;
    }
}
