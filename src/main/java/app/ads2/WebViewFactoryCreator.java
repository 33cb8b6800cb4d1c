/*
 * Supplies a new WebViewFactory on each get call, returned as a plain Object.
 */
package app.ads2;

public final class WebViewFactoryCreator implements Supplier {

    @Override
    public final Object get() {
        return new WebViewFactory();
    }
}
