package app.ads2;

import java.util.Map;

public final class FlagResetHandler implements ContextParamsHandler {
    public final AdDependencies dependencies;
    
    public FlagResetHandler(AdDependencies adDependencies) {
        this.dependencies = adDependencies;
    }
    
    @Override
    public final void handle(Object obj, Map map) {
        AdDependencies adDependencies = this.dependencies;
        // Only the shared cache's ready flag is cleared. obj must be an AdWebView2, or the cast
        // throws.
        AdWebView2 adWebView2 = (AdWebView2) obj;
        adDependencies.cache.ready = false;
    }
}
