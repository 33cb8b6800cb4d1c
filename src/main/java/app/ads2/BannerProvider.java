/*
 * Supplier whose get always returns the constant string "banner".
 */
package app.ads2;

public final class BannerProvider implements Supplier {
    @Override
    public final Object get() {
        return "banner";
    }
}
