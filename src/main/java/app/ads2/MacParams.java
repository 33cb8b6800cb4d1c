package app.ads2;

import java.security.Key;

/** A MAC's algorithm name and key, from which each thread's Mac is made (MacThreadLocal). */
public final class MacParams {
    public final String algorithm;
    public final Key key;

    public MacParams(String algorithm, Key key) {
        this.algorithm = algorithm;
        this.key = key;
    }
}
