/*
 * Checks route matching and filters. table() builds a RouteTable whose abstract methods do
 * nothing, so only matches is tested, and it must compare paths exactly and with case. A Route
 * passes a node through its filters and returns the node or null. The tests cover a path-prefix
 * filter, a score filter that rejects values above its limits and copies the limits onto what it
 * accepts, and a snapshot updater.
 */
package routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import api.Router;
import org.junit.Test;

public class RoutingTest {

    static RouteTable table(String path) {
        return new RouteTable(path, null) {
            public Router create(String name) {
                return null;
            }

            public Router resolve(api.Request request) {
                return null;
            }

            public boolean accepts(String name) {
                return false;
            }

            public void attach(Router router) {
            }
        };
    }

    @Test
    public void routeTableMatchesOnlyItsExactPath() throws Exception {
        RouteTable files = table("/files");
        assertTrue(files.matches("/files"));
        // A longer path does not match, and case is not folded.
        assertFalse(files.matches("/files/a"));
        assertFalse(files.matches("/FILES"));
    }

    @Test
    public void prefixFilterPicksPathsUnderItsPrefix() {
        PrefixFilter filter = new PrefixFilter();
        filter.prefix = "/files";
        Route route = new Route();
        route.filters = Arrays.asList(filter);

        PathNode under = new PathNode("/files/a.txt");
        assertSame(under, route.apply(under));
        // A path outside the prefix is rejected.
        assertNull(route.apply(new PathNode("/other")));
        // No filter accepts a candidate, so the route does not take it.
        assertNull(route.apply(new Candidate(1, 1)));
        route.filters = null;
        // A route with no filters list accepts nothing.
        assertNull(route.apply(under));
    }

    @Test
    public void scoreFilterRejectsAboveItsLimitsAndStampsThem() {
        Route route = new Route();
        route.filters = Arrays.asList(new ScoreFilter(10, 0), new SnapshotUpdater(7, 3));

        // A score of 11 exceeds the limit of 10.
        assertNull(route.apply(new Candidate(11, 0)));
        // A zero rank limit is not checked, but is still copied.
        Candidate within = new Candidate(10, 99);
        assertSame(within, route.apply(within));
        assertEquals(10, within.minScore);
        assertEquals(0, within.minRank);

        Snapshot snapshot = new Snapshot();
        // The snapshot passes and takes the updater's values, 7 and 3.
        assertSame(snapshot, route.apply(snapshot));
        assertEquals(7, snapshot.minScore);
        assertEquals(3, snapshot.minRank);
        // A nonzero rank limit of 2 rejects rank 3, while the zero score limit is not checked.
        assertNull(new ScoreFilter(0, 2).apply(new Candidate(0, 3)));
    }
}
