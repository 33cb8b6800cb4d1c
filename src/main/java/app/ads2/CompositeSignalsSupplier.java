/*
 * Builds a new ErrorMessageHelper on each get call from whatever the four providers return at that
 * moment.
 */
package app.ads2;

public final class CompositeSignalsSupplier implements Supplier {

    public final Provider3<SignalCache2> signalsProvider;
    public final Provider3<ListenableExecutorService> versionProvider;
    public final Provider3<InterstitialRtbAdapter> settingsProvider;
    public final Provider3<AdapterCache> deviceProvider;

    public CompositeSignalsSupplier(
            Provider3<SignalCache2> signalsProvider,
            Provider3<ListenableExecutorService> versionProvider,
            Provider3<InterstitialRtbAdapter> settingsProvider,
            Provider3<AdapterCache> deviceProvider) {
        this.signalsProvider = signalsProvider;
        this.versionProvider = versionProvider;
        this.settingsProvider = settingsProvider;
        this.deviceProvider = deviceProvider;
    }

    @Override
    public Object get() {
        // The signals and executor providers are used through the Provider3 interface. The other
        // two are cast to concrete types first, so building this supplier with any other Provider3
        // implementations makes get throw ClassCastException.
        SignalCache2 signalsObj = signalsProvider.get();
        ListenableExecutorService executorObj = versionProvider.get();

        InterstitialRtbAdapter rtbObj = ((InterstitialRtbAdapterFactory) settingsProvider).get();
        AdapterCache deviceObj = (AdapterCache) ((WrappingProvider) deviceProvider).get();

        // The helper takes the device cache before the RTB adapter, which is the reverse of the
        // field order.
        return new ErrorMessageHelper<>(signalsObj, executorObj, deviceObj, rtbObj);
    }
}
