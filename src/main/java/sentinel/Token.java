/*
 * Generic marker interface with no members, implemented by Empty.
 */
package sentinel;

public interface Token<R> {

}
