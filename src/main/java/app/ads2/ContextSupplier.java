/*
 * On each get, returns the value at request.right.right of the AdRequestConfig2 it was built with.
 */
package app.ads2;

public final class ContextSupplier implements Supplier {

    public final AdRequestConfig2 dependency;

    @Override
    public final Object get() {
        return this.dependency.request.right.right;
    }

    public ContextSupplier(AdRequestConfig2 adRequestConfig2) {
        this.dependency = adRequestConfig2;
    }
}
