package ads.display;

/** Passed to the WebViewAdapter constructor; the adapters keep nothing of it. */
public final class AdapterToken {
}
