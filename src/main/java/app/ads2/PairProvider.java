/*
 * Supplier that builds a new ActiveViewSource from the provided AnalyticsClient's transport on
 * each get. A null client throws NullPointerException.
 */
package app.ads2;

public final class PairProvider implements Supplier {
    public final Provider3<AnalyticsClient> pairSource;

    public PairProvider(Provider3<AnalyticsClient> pairSource) {
        this.pairSource = pairSource;
    }

    @Override
    public final Object get() {
        AnalyticsClient analyticsClient = this.pairSource.get();
        return new ActiveViewSource(analyticsClient.transport);
    }
}
