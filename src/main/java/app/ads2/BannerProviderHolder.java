/*
 * Holds one shared BannerProvider, created when this holder class is initialized.
 */
package app.ads2;

public final class BannerProviderHolder {
   public static final BannerProvider INSTANCE = new BannerProvider();
}
