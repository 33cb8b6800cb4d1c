package app.ads2;

import android.content.Context;

/** The request component's primary adapter as ComponentFactory3 builds it: the parts its loads run with. */
public final class ComponentImpl {
    public final ClientInfo clientInfo;
    public final Context context;
    public final String id;
    public final AdServiceHolder service;
    public final AdEventRelay eventRelay;
    public final AdConfig2 adConfig;

    public ComponentImpl(ClientInfo clientInfo, Context context, String id, AdServiceHolder service, AdEventRelay eventRelay, AdConfig2 adConfig) {
        this.clientInfo = clientInfo;
        this.context = context;
        this.id = id;
        this.service = service;
        this.eventRelay = eventRelay;
        this.adConfig = adConfig;
    }
}
