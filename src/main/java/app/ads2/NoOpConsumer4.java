/*
 * Listener operation that casts its argument to ResultEvent and otherwise does nothing; one shared
 * instance is exposed.
 */
package app.ads2;

public final class NoOpConsumer4 implements ListenerOperation {

    public static final ListenerOperation instance = new NoOpConsumer4();

    @Override
    public final void accept(Object value) {
        ResultEvent event = (ResultEvent) value;
        return;
    }

}
