package ads.display;

/** The WebView user agent, read once per process and kept here. */
public final class UserAgentCache {
    public static UserAgentCache instance;

    public String userAgent;
}
