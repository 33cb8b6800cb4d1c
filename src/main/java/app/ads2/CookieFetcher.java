/*
 * Callable that returns the cookies stored for the URL held in the COOKIE_URL flag.
 */
package app.ads2;

import android.webkit.CookieManager;

import java.util.concurrent.Callable;

public final class CookieFetcher implements Callable
{
    public final CookieManager cookieManager;

    @Override
    public final Object call() {
        String cookie;
        // Without a CookieManager the result is an empty string; with one, getCookie itself can
        // return null when no cookie is stored.
        if (null == this.cookieManager) {
            cookie = "";
        } else {
            cookie = this.cookieManager.getCookie(FlagsHolder.instance.flags.get(Flags2.COOKIE_URL));
        }
        return cookie;
    }

    public CookieFetcher(final CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }
}
