/*
 * Node holding minScore and minRank, both starting at zero.
 */
package routing;

public class Snapshot implements api.Node {
    public int minScore;
    public int minRank;

    public Snapshot() {
        this.minScore = 0;
        this.minRank = 0;
    }
}
