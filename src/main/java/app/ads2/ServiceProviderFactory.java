/*
 * Supplier that builds a new ImageTimerService per get; the timer provider must be a LazyProvider
 * at runtime, or the cast throws ClassCastException.
 */
package app.ads2;

public final class ServiceProviderFactory implements Supplier {
    public final Provider2<ImageLoader> imageLoader;
    public final Provider2<TimerProvider> timerProvider;

    public ServiceProviderFactory(Provider2<ImageLoader> provider2, Provider2<TimerProvider> provider22) {
        this.imageLoader = provider2;
        this.timerProvider = provider22;
    }

    @Override
    public final Object get() {
        return new ImageTimerService(this.imageLoader.get(), ((LazyProvider) this.timerProvider).get());
    }
}
