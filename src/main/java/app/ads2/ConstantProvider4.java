/*
 * Supplier whose get delegates to the static ConstantFactory.create on every call.
 */
package app.ads2;

public final class ConstantProvider4 implements Supplier {
    public ConstantProvider4(ConstantFactory constantFactory) {
    }

    @Override
    public final Object get() {
        return ConstantFactory.create();
    }
}
