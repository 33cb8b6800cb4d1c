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
        Resolver current = this.current;
        // Once a resolver is remembered, the others are never asked again, even when it returns
        // null.
        if (current != null) {
            // only the resolver that succeeded first is asked again
            Record result = current.resolve(path);
            if (result != null) {
                return result;
            }
        } else {
            // remember the first resolver that yields a record
            for (Resolver handler : resolvers) {
                Record result = handler.resolve(path);
                if (result != null) {
                    // This choice lasts for the life of the object.
                    this.current = handler;
                    return result;
                }
            }
        }
        // Null when no resolver produced a record.
        return null;
    }
}
