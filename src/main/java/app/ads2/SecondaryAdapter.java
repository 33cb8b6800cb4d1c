package app.ads2;

import android.content.Context;

/** The request component's secondary adapter as SecondaryAdapterFactory builds it: the parts its loads run with (ComponentImpl's counterpart for the renderer side). */
public final class SecondaryAdapter {
    public final ClientInfo clientInfo;
    public final Context context;
    public final String id;
    public final AdapterRendererFactory rendererFactory;
    public final AdEventRelay eventRelay;

    public SecondaryAdapter(ClientInfo clientInfo, Context context, String id, AdapterRendererFactory rendererFactory, AdEventRelay eventRelay) {
        this.clientInfo = clientInfo;
        this.context = context;
        this.id = id;
        this.rendererFactory = rendererFactory;
        this.eventRelay = eventRelay;
    }
}
