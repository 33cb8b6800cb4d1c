/*
 * Supplies the eventListener field of its ViewAdContext, read again at each get call.
 */
package app.ads2;

public final class SourceAdapter implements Supplier {
    public final ViewAdContext source;

    public SourceAdapter(ViewAdContext source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return this.source.eventListener;
    }
}
