/*
 * Checks how the dispatcher drives its map of ftplets. For an event, each ftplet runs in map order
 * until one answers other than DEFAULT; a null answer counts as DEFAULT, and with no ftplets the
 * answer is DEFAULT. destroy must reach every ftplet even when one of them throws. Tests fill the
 * ftplets map directly and pass null for session, node and command, and CountingFtplet never reads
 * them.
 */
package ftp.ftplet;

import static org.junit.Assert.assertEquals;

import app.core.Node;
import app.core.ServiceModule;
import app.core.SignalSender;
import ftp.api.Command;
import ftp.api.Ftplet;
import ftp.api.FtpletResult;
import org.junit.Test;

public class FtpletDispatcherTest {

    /** Counts its calls and answers each with the same result. */
    static class CountingFtplet implements Ftplet {
        /**
         * The fixed answer: null checks how a missing result is handled, and SKIP stands for a
         * result that ends the chain.
         */
        final FtpletResult result;
        int calls;
        /**
         * Counts destroy calls, which the destroy test compares.
         */
        int destroyed;

        CountingFtplet(FtpletResult result) {
            this.result = result;
        }

        public void init(ServiceModule serviceModule) {
        }

        public void destroy() {
            destroyed++;
            // SKIP also makes destroy throw, which is why the failing ftplet in the destroy test
            // is built with SKIP.
            if (result == FtpletResult.SKIP) {
                throw new IllegalStateException("destroy fails");
            }
        }

        public FtpletResult beforeCommand(SignalSender s, Node n, Command c) {
            calls++;
            return result;
        }

        public FtpletResult onDownloadStart(SignalSender s, Node n) {
            calls++;
            return result;
        }

        public FtpletResult onConnect(SignalSender s) {
            calls++;
            return result;
        }

        public FtpletResult onDisconnect(SignalSender s) {
            calls++;
            return result;
        }
    }

    @Test
    public void everyFtpletRunsForACommandAndNullCountsAsDefault() throws Exception {
        FtpletDispatcher dispatcher = new FtpletDispatcher();
        CountingFtplet first = new CountingFtplet(FtpletResult.DEFAULT);
        CountingFtplet second = new CountingFtplet(null);
        dispatcher.ftplets.put("first", first);
        dispatcher.ftplets.put("second", second);

        // The second ftplet's null does not stop the chain, and the combined answer is DEFAULT.
        assertEquals(FtpletResult.DEFAULT, dispatcher.beforeCommand(null, null, null));
        assertEquals(FtpletResult.DEFAULT, dispatcher.onConnect(null));
        // Two events with one call each, so both ftplets were asked both times.
        assertEquals(2, first.calls);
        assertEquals(2, second.calls);
        // A dispatcher with no ftplets answers DEFAULT.
        assertEquals(FtpletResult.DEFAULT, new FtpletDispatcher().onDisconnect(null));
    }

    @Test
    public void aStoppingResultStopsTheChain() throws Exception {
        FtpletDispatcher dispatcher = new FtpletDispatcher();
        CountingFtplet first = new CountingFtplet(FtpletResult.SKIP);
        CountingFtplet second = new CountingFtplet(FtpletResult.SKIP);
        dispatcher.ftplets.put("first", first);
        dispatcher.ftplets.put("second", second);

        assertEquals(FtpletResult.SKIP, dispatcher.beforeCommand(null, null, null));
        assertEquals(FtpletResult.SKIP, dispatcher.onDownloadStart(null, null));
        // All three events stop at the first ftplet's SKIP.
        assertEquals(FtpletResult.SKIP, dispatcher.onDisconnect(null));
        // Whichever comes first in the map answers; the other is never asked.
        assertEquals(3, first.calls + second.calls);
        assertEquals(0, Math.min(first.calls, second.calls));
    }

    @Test
    public void destroyGoesOnPastAFailingFtplet() {
        FtpletDispatcher dispatcher = new FtpletDispatcher();
        CountingFtplet failing = new CountingFtplet(FtpletResult.SKIP);
        CountingFtplet other = new CountingFtplet(FtpletResult.DEFAULT);
        dispatcher.ftplets.put("failing", failing);
        dispatcher.ftplets.put("other", other);

        // destroy must not pass on the exception thrown by the failing ftplet, and the other one
        // is still destroyed once.
        dispatcher.destroy();
        assertEquals(1, failing.destroyed);
        assertEquals(1, other.destroyed);
    }
}
