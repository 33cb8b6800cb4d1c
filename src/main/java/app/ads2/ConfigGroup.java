package app.ads2;

/**
 * The request side of an ad transaction (ConfigPair.left): the configuration of the ad request it
 * was made for (GmsgParser's InputStreamParser builds it from the parser's MediaConfig).
 */
public final class ConfigGroup {
    public final MediaConfig request;
    /** The should-delay-banner option; AsyncTaskRunner checks it, TaskCall hands its listener on. */
    public final BannerDelayOption binder = new BannerDelayOption();

    public ConfigGroup(MediaConfig request) {
        this.request = request;
    }
}
