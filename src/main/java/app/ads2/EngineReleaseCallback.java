package app.ads2;

/** Destroys the messenger's engine web view once its load is done. */
public final class EngineReleaseCallback implements ResultCallback7<Object> {
    @Override
    public final void onFailure(Throwable throwable) {
    }

    @Override
    public final void onSuccess(Object engine) {
        ((AdWebView2) engine).destroy();
    }
}
