package app.ads2;

import java.util.Random;

/**
 * The ads client's shared helpers, held once for the process; callers read the helper they need
 * from {@link #components}.
 */
public final class AppComponents {
    public static final AppComponents components = new AppComponents();

    /** The client API that makes the ad loaders, builders and full-screen ads. */
    public final AdManager adManager = new AdManager();

    /** The display, package and Play-services helpers. */
    public final Utils utils = new Utils();

    /** Draws the samples that decide which reports are sent. */
    public final Random random = new Random();
}
