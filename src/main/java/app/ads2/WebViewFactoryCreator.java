package app.ads2;

public final class WebViewFactoryCreator implements Factory {

    @Override
    public final Object get() {
        return new WebViewFactory();
    }
}
