package handlers;

/**
 * What a route table hands the requests of its path to.
 */
public interface Handler {
}
