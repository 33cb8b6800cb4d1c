/*
 * Builds a new SignalRequest on every get() call from injected providers: settings, ad config,
 * application and package info, package name, process name, a wrapped string-future provider, and
 * experiment flag names read statically. Several providers are cast to concrete types before use,
 * so the wiring must supply those exact types or get() throws ClassCastException. Each call also
 * creates its own FutureCombiner2 on the default thread pool.
 */
package app.ads2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import app.parse.AppLogs;
import ads.display.AdEventSink;

import java.util.List;
import java.util.Set;

public final class AdConfigFactory implements Supplier<SignalRequest> {
    public final Provider2<SignalCache2> settingsProvider;
    public final Provider2<AdConfig2> configProvider;
    public final Provider2<ApplicationInfo> applicationInfoProvider;
    public final Provider2<String> packageNameProvider;
    public final Provider2<PackageInfo> packageInfoProvider;
    public final Provider2<ExecutingFuture<String>> stringListProvider;
    public final Provider2<AdEventSink> initializerProvider;
    public final Provider2<String> processNameProvider;
    public final Provider2<FutureCombiner2<Bundle>> bundleProvider;

    @Override
    public SignalRequest get() {
        SignalCache2 settings = settingsProvider.get();
        // The config comes from getAdConfig() on the concrete AdConfigProvider, not from the
        // Provider2 get() method.
        AdConfig2 config = ((AdConfigProvider) configProvider).getAdConfig();
        ApplicationInfo applicationInfo = ((ApplicationInfoProvider) applicationInfoProvider).get();
        String packageName = ((PackageNameSupplier2) packageNameProvider).get();
        // The flag names come from the static Flags2 list, not from any injected provider.
        List<String> flagNames = Flags2.experimentIds();
        PackageInfo packageInfo = packageInfoProvider.get();
        // The provider itself is wrapped here; its get() is not called at this point.
        LazyValue stringList = LazyUtil.lazy(stringListProvider);
        // The sink is obtained but not passed to the request.
        ((ValueProvider7) initializerProvider).get();
        String processName = processNameProvider.get();
        // bundleProvider is never asked for a combiner. Only its setProvider's merged set is read,
        // and a new combiner is built from that set below.
        ListProvider bundleFactory = (ListProvider) bundleProvider;
        ListenableExecutorService executor = ThreadPools.DEFAULT;
        AppLogs.checkNotNull(executor);
        Set signals = ((SetMergingProvider) bundleFactory.setProvider).get();
        // A fresh combiner on each call means separate requests never share combiner state.
        FutureCombiner2 combiner = new FutureCombiner2<>(executor, signals);
        return new SignalRequest(settings, config, applicationInfo, packageName,
                flagNames, packageInfo, stringList, processName, combiner);
    }

    /**
     * The stringListProvider field is filled from stringListProvider2, the argument typed as an
     * ExecutingFuture provider.
     */
    public AdConfigFactory(Provider2<SignalCache2> settingsProvider,
                           Provider2<AdConfig2> configProvider, Provider2<ApplicationInfo> applicationInfoProvider,
                           Provider2<String> packageNameProvider, Provider2<List<String>> stringListProvider,
                           Provider2<PackageInfo> packageInfoProvider,
                           Provider2<ExecutingFuture<String>> stringListProvider2,
                           Provider2<AdEventSink> initializerProvider,
                           Provider2<String> processNameProvider,
                           Provider2<FutureCombiner2<Bundle>> bundleProvider) {
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.applicationInfoProvider = applicationInfoProvider;
        this.packageNameProvider = packageNameProvider;
        this.packageInfoProvider = packageInfoProvider;
        this.stringListProvider = stringListProvider2;
        this.initializerProvider = initializerProvider;
        this.processNameProvider = processNameProvider;
        this.bundleProvider = bundleProvider;
    }
}
