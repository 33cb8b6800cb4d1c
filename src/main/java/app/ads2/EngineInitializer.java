package app.ads2;

/** Hands the loaded engine the "/result" handler of its messenger, so replies reach their callers. */
public final class EngineInitializer implements Transformer<Object, Object> {
    public final JsMessenger messenger;

    public EngineInitializer(JsMessenger messenger) {
        this.messenger = messenger;
    }

    @Override
    public final Object apply(Object engine) {
        ((AdWebView2) engine).addJsListener("/result", messenger.responseRegistry);
        return engine;
    }
}
