/*
 * ValueFactory whose get returns the builder's callback field as it is at call time, not as it was
 * at construction.
 */
package app.ads2;

public final class FieldProvider2 implements ValueFactory {
    public final Builder holder;

    @Override // app.ads2.ValueFactory
    public final Object get() {
        return this.holder.callback;
    }

    public FieldProvider2(Builder builder) {
        this.holder = builder;
    }
}
