/*
 * Supplies the adapter class name from the stored request config, read from the field at each get
 * call.
 */
package app.ads2;

public final class FieldProvider implements Supplier {

    public final AdRequestConfig2 adRequestConfig;

    @Override
    public final Object get() {
        return adRequestConfig.adapterClassName;
    }

    public FieldProvider(AdRequestConfig2 adRequestConfig) {
        this.adRequestConfig = adRequestConfig;
    }
}
