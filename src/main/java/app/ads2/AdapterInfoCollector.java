/*
 * Builds a Bundle of version data for each adapter named in a flag, runs as a Callable and wraps
 * the result in a BundleResult. For every name it creates an AdapterDelegate through the
 * collector's app state, initializes it and stores a per-adapter Bundle under that name.
 */
package app.ads2;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class AdapterInfoCollector implements Callable {
    public final BundleTaskProvider collector;

    public AdapterInfoCollector(BundleTaskProvider collector) {
        this.collector = collector;
    }

    @Override
    public final Object call() {
        BundleTaskProvider collector = this.collector;
        // Adapter names come from a semicolon-separated flag value
        List list = Arrays.asList(FlagsHolder.instance.flags.get(Flags2.adapterFlags).split(";"));
        Bundle bundle = new Bundle();
        for(Object name : list) {
            try {
                // An ApiException from creating or initializing an adapter skips that name, so it
                // gets no entry in the result.
                AdapterDelegate holder = collector.appState.create(((String)name), new JSONObject());
                holder.initialize();
                Bundle adapterBundle = new Bundle();
                try {
                    // Each version lookup is guarded on its own, so a failure or null in one still
                    // lets the other be recorded; an adapter with neither gets an empty Bundle.
                    StubInfo sdkVersion = holder.remote.getSignalInfo();
                    if(sdkVersion != null) {
                        adapterBundle.putString("sdk_version", sdkVersion.toString());
                    }
                }
                catch(Throwable ignored) {
                }
                try {
                    StubInfo adapterVersion = holder.remote.getAdSize();
                    if(adapterVersion != null) {
                        adapterBundle.putString("adapter_version", adapterVersion.toString());
                    }
                }
                catch(Throwable ignored) {
                }
                // A name repeated in the flag overwrites the earlier entry, so "a;a" leaves one
                // key.
                bundle.putBundle(((String)name), adapterBundle);
            }
            catch(ApiException ignored) {
            }
        }

        return new BundleResult(bundle);
    }
}
