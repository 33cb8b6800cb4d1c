/*
 * Supplier that reads the source's view field at each get call, so a later change to that field
 * shows up in the result.
 */
package app.ads2;

public final class ValueProvider6 implements Supplier {
    public final AdViewParams source;

    @Override
    public final Object get() {
        return this.source.view;
    }

    public ValueProvider6(AdViewParams dataSource) {
        this.source = dataSource;
    }
}
