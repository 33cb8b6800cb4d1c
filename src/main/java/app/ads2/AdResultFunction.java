package app.ads2;

/**
 * After the ad's page has loaded, gives the ad its component built: the rendered ad of the
 * component (AppComponent3's counterpart of RewardAdResultFunction).
 */
public final class AdResultFunction implements AsyncFunction {
    public final AppComponent3 component;

    public AdResultFunction(AppComponent3 component) {
        this.component = component;
    }

    @Override
    public final ExecutingFuture apply(Object loaded) {
        return AdsApi.Preconditions.immediate(this.component.getRenderTask());
    }
}
