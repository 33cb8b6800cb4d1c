package app.ads2;

import app.parse.AppLogs;
import app.parse.DefaultClock;

public final class ConstantFactory implements Supplier {
    @Override
    public final Object get() {
        // Always supplies the shared DefaultClock instance, checked for null.
        DefaultClock clock = DefaultClock.INSTANCE;
        AppLogs.checkNotNull(clock);
        return clock;
    }

    /** The clock this module provides, for the providers that call it statically. */
    public static DefaultClock create() {
        DefaultClock clock = DefaultClock.INSTANCE;
        AppLogs.checkNotNull(clock);
        return clock;
    }

    public ConstantFactory(AdsPlaceholder adsPlaceholder) {}
}
