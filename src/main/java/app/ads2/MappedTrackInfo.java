/*
 * Holds nothing: the constructor takes track mapping arrays and discards them.
 */
package app.ads2;

public final class MappedTrackInfo {

    public MappedTrackInfo(int[] rendererTypes, TrackGroupSet[] groups, int[] renderers, int[][][] support, TrackGroupSet trackGroups) {
    }
}
