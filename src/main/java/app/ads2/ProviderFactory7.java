/*
 * Supplier that builds a new AdSessionConfig on each get call from the current values of three
 * providers.
 */
package app.ads2;

public final class ProviderFactory7 implements Supplier {
    public final Provider3<RequestContext> firstProvider;
    public final Provider3<ResponseProvider> secondProvider;
    public final Provider3<SessionTimer> thirdProvider;

    @Override
    public final Object get() {
        // The third provider is cast to SessionTimerProvider before get, so any other Provider3
        // implementation passed in fails with ClassCastException here.
        return new AdSessionConfig(
                firstProvider.get(),
                secondProvider.get(),
                ((SessionTimerProvider) thirdProvider).get());
    }

    public ProviderFactory7(
             Provider3<RequestContext> firstProvider,
            Provider3<ResponseProvider> secondProvider,
               Provider3<SessionTimer> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }
}
