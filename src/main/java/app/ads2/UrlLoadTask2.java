/*
 * Runnable that loads the stored URL into the webView field of the given StringDispatcher, reading
 * that field only when run is called.
 */
package app.ads2;

public final class UrlLoadTask2 implements Runnable {
    public final StringDispatcher webView;
    public final String url;

    public UrlLoadTask2(StringDispatcher dispatcher, String url) {
        this.webView = dispatcher;
        this.url = url;
    }

    @Override
    public void run() {
        StringDispatcher dispatcher = this.webView;
        String url = this.url;
        dispatcher.webView.loadUrl(url);
    }
}
