package app.ads2;

/** Supplies the request info of the request's AppInfo (as AppInfoHolder supplies its bundle). */
public final class RequestInfoSupplier implements Supplier<RequestInfo> {
    public final AppInfo component;

    public RequestInfoSupplier(AppInfo component) {
        this.component = component;
    }

    @Override
    public final RequestInfo get() {
        return this.component.requestInfo;
    }
}
