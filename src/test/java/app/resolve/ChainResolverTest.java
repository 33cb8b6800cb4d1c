/*
 * Checks that ChainResolver asks its resolvers in array order and returns the first non-null
 * record. current remembers the resolver that answered. When every resolver returns null,
 * ResolverException is raised and current is null.
 */
package app.resolve;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import ftp.Record;
import ftp.Resolver;
import org.junit.Test;

public class ChainResolverTest {

    @Test
    public void resolversAreAskedInTurnAndTheFirstThatResolvesAnswers() {
        Record a = new Record("a.txt", 3);
        Record b = new Record("b.txt", 4);
        Resolver none = path -> null;
        Resolver onlyB = path -> path.startsWith("/b") ? b : null;
        Resolver any = path -> a;
        ChainResolver chain = new ChainResolver(new Resolver[] {none, onlyB, any});

        assertSame(a, chain.resolve("/a"));
        // For "/a", none and onlyB return null, so the third resolver answers and becomes current.
        assertSame(any, chain.current);
        // an earlier resolver still answers a later path that it resolves
        assertSame(b, chain.resolve("/b"));
        assertSame(onlyB, chain.current);
    }

    @Test
    public void noResolverResolvingRaisesResolverException() {
        Resolver none = path -> null;
        ChainResolver chain = new ChainResolver(new Resolver[] {none, none});
        assertThrows(ResolverException.class, () -> chain.resolve("/a"));
        // After a failed resolve, current holds no resolver at all, not the last one asked.
        assertNull(chain.current);
    }
}
