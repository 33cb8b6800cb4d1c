/*
 * A member-less TagInterface whose constructor accepts a listener registry without keeping it.
 */
package app.ads2;

public final class DefaultRegistrar implements TagInterface {
    public DefaultRegistrar(final ListenerRegistry2<TagInterface> listeners) {
    }
}
