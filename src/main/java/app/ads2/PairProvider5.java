/*
 * Supplier that builds a new StringPair on each get from the two String providers. Both providers
 * are read fresh on every call, first and then second.
 */
package app.ads2;

public final class PairProvider5 implements Supplier {
    public final Provider3<String> firstProvider;
    public final Provider3<String> secondProvider;

    public PairProvider5(Provider3<String> p, Provider3<String> p2) {
        this.firstProvider = p;
        this.secondProvider = p2;
    }

    @Override
    public final Object get() {
        String first = this.firstProvider.get();
        String second = this.secondProvider.get();
        return new StringPair(first, second);
    }
}
