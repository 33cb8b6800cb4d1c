package app.ads2;

import app.parse.Clock;

/**
 * Holds only the clock it was given; the reference is final.
 */
public final class CacheProvider {
    public final Clock clock;

    public CacheProvider(Clock clock)
    {
        this.clock = clock;
    }


}
