/*
 * Filter that accepts only Snapshot nodes. It overwrites their minScore and minRank with its own
 * values and returns the same snapshot; for any other node, apply returns null.
 */
package routing;

public class SnapshotUpdater implements api.Filter {
    public int score;
    public int rank;

    public SnapshotUpdater(int score, int rank) {
        this.score = score;
        this.rank = rank;
    }

    @Override
    public api.Node apply(api.Node node) {
        if (node instanceof Snapshot) {
            Snapshot snapshot = (Snapshot) node;
            snapshot.minScore = this.score;
            snapshot.minRank = this.rank;
            return snapshot;
        }
        return null;
    }

    @Override
    public boolean accepts(api.Node node) {
        return node instanceof Snapshot;
    }
}
