package app.ads2;

import android.os.Bundle;

/** Holds the request's AppInfo and supplies its extras bundle. */
public final class AppInfoHolder implements Supplier<Bundle> {
    public final AppInfo info;

    public AppInfoHolder(AppInfo info) {
        this.info = info;
    }

    @Override
    public final Bundle get() {
        return this.info.bundle;
    }
}
