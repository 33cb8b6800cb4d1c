/*
 * Generic interface that declares no members and only carries the type parameter T.
 */
package ads.display;

public interface Holder<T> {
}
