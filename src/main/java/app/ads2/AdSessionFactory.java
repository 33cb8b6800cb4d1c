package app.ads2;

import ads.signals.AdSession;

/** Makes a fresh AdSession: an empty config and loader (the session keeps nothing else). */
public final class AdSessionFactory {
    private AdSessionFactory() {
    }

    public static AdSession provideSession() {
        return new AdSession(new EmptyUtil2(), new BaseHolder(), null, null, null, null);
    }
}
