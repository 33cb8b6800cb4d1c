/*
 * Pairs a ClickHandlerRegistry with a ResultCallback5; both references are fixed at construction.
 */
package app.ads2;

public final class ScreenMetrics {
    public final ClickHandlerRegistry registry;
    public final ResultCallback5 callback;

    public ScreenMetrics(ClickHandlerRegistry clickHandlerRegistry, ResultCallback5 resultCallback5) {
        this.registry = clickHandlerRegistry;
        this.callback = resultCallback5;
    }
}
