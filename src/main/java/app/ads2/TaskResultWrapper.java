/*
 * Supplies the assets held in a config holder. It reads the holder's field on every call and
 * passes it through AppLogs.checkNotNull before returning it.
 */
package app.ads2;

import app.parse.AppLogs;

public final class TaskResultWrapper implements Supplier {
    public final ConfigHolder source;

    public TaskResultWrapper(ConfigHolder data) {
        this.source = data;
    }

    public final UnifiedNativeAssets getSource() {
        UnifiedNativeAssets assets = this.source.config;
        AppLogs.checkNotNull(assets);
        return assets;
    }

    @Override
    public final Object get() {
        return this.getSource();
    }
}
