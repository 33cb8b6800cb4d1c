/*
 * Filter for Candidate nodes that rejects a candidate whose score or rank exceeds this filter's
 * limits, and otherwise stamps those limits onto it.
 */
package routing;

public class ScoreFilter implements api.Filter {
    public final int score;
    public final int rank;

    public ScoreFilter(int score, int rank) {
        this.score = score;
        this.rank = rank;
    }

    // A limit of zero means that value is not checked.
    @Override
    public api.Node apply(api.Node node) {
        if (node instanceof Candidate) {
            Candidate candidate = (Candidate) node;
            if (this.score != 0) {
                int limit = this.score;
                int value = candidate.score;
                // Rejects only when the candidate is above the limit; for example, limit 10 passes
                // score 10 but returns null for score 11.
                if (limit < value) {
                    return null;
                }
            }
            int rankLimit = this.rank;
            if (rankLimit != 0 && this.rank < candidate.rank) {
                return null;
            }
            // Both limits are copied even when zero, so a passing candidate records 0 for an
            // unchecked value.
            candidate.minScore = this.score;
            candidate.minRank = this.rank;
            return candidate;
        }
        return null;
    }

    @Override
    public boolean accepts(api.Node node) {
        return node instanceof Candidate;
    }
}
