/*
 * Supplies the BANNER ad format, passing it through AppLogs.validate before returning it.
 */
package app.ads2;

import app.parse.AppLogs;

public final class AdSizeProvider implements Supplier {
    @Override
    public final Object get() {
        AdFormat adFormat = AdFormat.BANNER;
        AppLogs.validate(adFormat);
        return adFormat;
    }
}
