/*
 * Interface that runs a request and returns its NetworkResponse or throws a ClientException.
 */
package app.ads2;

public interface RequestExecutor {

  NetworkResponse execute(CacheOwner<?> request) throws ClientException;
}
