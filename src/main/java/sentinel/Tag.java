/*
 * Generic marker interface with no members, implemented by Empty.EmptySentinel.
 */
package sentinel;

public interface Tag<R> {

}
