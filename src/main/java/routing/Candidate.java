/*
 * Node with a fixed score and rank; ScoreFilter writes its limits into minScore and minRank when
 * the candidate passes.
 */
package routing;

public class Candidate implements api.Node {
    public final int score;
    public final int rank;
    public int minScore = 0;
    public int minRank = 0;

    public Candidate(int score, int rank) {
        this.score = score;
        this.rank = rank;
    }
}
