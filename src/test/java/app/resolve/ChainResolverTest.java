package app.resolve;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import ftp.Record;
import ftp.Resolver;
import org.junit.Test;

public class ChainResolverTest {

    @Test
    public void firstResolverThatResolvesAnswersAndIsKept() {
        Record found = new Record("a.txt", 3);
        Resolver none = path -> null;
        Resolver some = path -> path.startsWith("/a") ? found : null;
        ChainResolver chain = new ChainResolver(new Resolver[] {none, some});

        assertSame(found, chain.resolve("/a"));
        assertSame(some, chain.current);
        // From now on only the kept resolver is asked.
        assertNull(chain.resolve("/b"));
    }

    @Test
    public void noResolverResolving() {
        Resolver none = path -> null;
        ChainResolver chain = new ChainResolver(new Resolver[] {none, none});
        assertNull(chain.resolve("/a"));
        assertNull(chain.current);
    }
}
