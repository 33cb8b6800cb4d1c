package app.ads2;

/**
 * Tells an ad event listener that the ad opened the URL.
 */
public final class StringConsumer2 implements ListenerOperation {
    public final String url;

    public StringConsumer2(String url) {
        this.url = url;
    }

    @Override
    public final void accept(Object listener) {
        ((AdEventListener) listener).onAdOpened(this.url);
    }
}
