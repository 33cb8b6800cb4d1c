package app.ads2;

/**
 * The ads client's shared helpers, held once for the process; callers read the helper they need
 * from {@link #components}.
 */
public final class AppComponents {
    public static final AppComponents components = new AppComponents();

    /** The display, package and Play-services helpers. */
    public final Utils utils = new Utils();
}
