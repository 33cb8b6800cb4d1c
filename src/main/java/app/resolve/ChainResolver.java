package app.resolve;

import ftp.AbstractResolver;
import ftp.Record;
import ftp.Resolver;

public class ChainResolver extends AbstractResolver {
    public final Resolver[] resolvers;

    public ChainResolver(Resolver[] resolvers) {
        this.resolvers = resolvers;
    }

    public Resolver current = null;

    @Override
    public Record resolve(String path) {
        // ask the resolvers in turn; the first that yields a record answers and is remembered
        for (Resolver handler : resolvers) {
            Record result = handler.resolve(path);
            if (result != null) {
                this.current = handler;
                return result;
            }
        }
        throw new ResolverException("no resolver resolves " + path);
    }
}
