/*
 * A Supplier that returns the owner's current `value` field on each call, so later changes to that
 * field are visible.
 */
package app.ads2;

public final class ValueProvider5 implements Supplier {
    public final Dependency owner;

    public ValueProvider5(Dependency dependency) {
        this.owner = dependency;
    }

    @Override
    public final Object get() {
        return this.owner.value;
    }
}
