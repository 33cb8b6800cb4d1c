package app.ads2;

/**
 * What AdLoader renders custom-rendered ads with: the request loader whose component
 * (ParentComponent) ClickListener starts each ad's ServiceGraph on.
 */
public final class AdRenderer2 {
    public final AdRequestLoader loader;

    public AdRenderer2(AdRequestLoader loader) {
        this.loader = loader;
    }
}
