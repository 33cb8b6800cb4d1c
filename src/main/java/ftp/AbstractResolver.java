package ftp;

/**
 * Base of the resolvers that others are built from.
 */
public abstract class AbstractResolver implements Resolver {
}
