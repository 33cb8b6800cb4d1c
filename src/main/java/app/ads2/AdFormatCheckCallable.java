package app.ads2;

import app.ads2.FlagsHolder;
import ads.signals.AdsComponents;

import java.util.Set;
import java.util.concurrent.Callable;

public final class AdFormatCheckCallable implements Callable {
    
    public final ContextSetProvider source;
    
    public AdFormatCheckCallable(ContextSetProvider contextSetProvider) {
        this.source = contextSetProvider;
    }

    @Override
    public final Object call() {
        final ContextSetProvider source = this.source;
        if (source == null) {
            throw null;
        }
        // Metrics are collected only when the flag is on and at least one of the four listed
        // formats is present.
        if (FlagsHolder.instance.flags.get(Flags2.enabled).booleanValue()) {
            final Set<String> allowedAdFormats = source.keys;
            if (allowedAdFormats.contains("rewarded") || allowedAdFormats.contains("interstitial") || allowedAdFormats.contains("native") || allowedAdFormats.contains("banner")) {
                return new AdFormatCheckResult(AdsComponents.instance.metricsCollector.collect(source.context));
            }
        }
        // In every other case the result carries null instead of metrics.
        return new AdFormatCheckResult(null);
    }
}
