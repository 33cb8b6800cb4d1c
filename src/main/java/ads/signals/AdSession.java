/*
 * Pairs an EmptyUtil2 config with a BaseHolder loader, both fixed at construction. Of the
 * constructor's six arguments, only these two are kept as fields.
 */
package ads.signals;

import app.ads2.AdMetrics;
import app.ads2.AdNetwork;
import app.ads2.AdStorage;
import app.ads2.AdTimer;
import app.ads2.BaseHolder;
import app.ads2.EmptyUtil2;

public final class AdSession {
    public final BaseHolder loader;
    public final EmptyUtil2 config;

    public AdSession(
            EmptyUtil2 config, BaseHolder loader,
            AdTimer timer, AdStorage storage,
            AdNetwork networkHelper, AdMetrics metrics) {
        this.config = config;
        this.loader = loader;
    }
}
