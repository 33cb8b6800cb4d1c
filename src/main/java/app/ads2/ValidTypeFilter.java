/*
 * Shared filter that accepts an integer only when AdFormat maps it to a known format.
 */
package app.ads2;

public final class ValidTypeFilter implements NumberFilter {
    public static final NumberFilter INSTANCE = new ValidTypeFilter();

    @Override // app.ads2.NumberFilter
    public final boolean test(int i) {
        return AdFormat.fromId(i) != null;
    }
}
