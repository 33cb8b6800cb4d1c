/*
 * Builds an AppEventBridge over the response provider, then a RemoteEventForwarder that joins the
 * bridge to the registry's session callback.
 */
package app.ads2;

public final class ComponentHolder2 {
    public final ClickHandlerRegistry context;
    public final AppEventBridge tokenProvider;
    public final ResultListener tokenSource;

    public ComponentHolder2(ClickHandlerRegistry registry, ResponseProvider responseProvider) {
        this.context = registry;
        this.tokenProvider = new AppEventBridge(responseProvider);
        // This line reads both fields above, so it must stay after their assignments.
        this.tokenSource = new RemoteEventForwarder(this.tokenProvider, this.context.sessionCallback);
    }
}
