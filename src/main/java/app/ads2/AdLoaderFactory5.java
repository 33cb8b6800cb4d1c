/*
 * Creates an AdLoader2 for ad type AdT from an int and string.
 */
package app.ads2;

public interface AdLoaderFactory5<AdT> {
    AdLoader2<AdT> createAdLoader(int i, String str);
}
