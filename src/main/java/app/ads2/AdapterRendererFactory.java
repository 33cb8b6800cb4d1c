/*
 * Renderer factory that builds a RendererComponentBuilder on the host component held by its base
 * class and attaches the given listener and listener registry to it.
 */
package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdapterRendererFactory extends RendererFactoryBase {
	public AdapterRendererFactory(
			Context context,
			Executor executor,
			ClientInfo clientInfo,
			RequestHandler callable,
			AdEventRelay eventRelay,
			AdRequestBuilder requestBuilder) {
		super(context, executor, clientInfo, callable, eventRelay, requestBuilder);
	}
	
	@Override
	public RequestComponentBuilder createRenderer(
			ViewGroupHolder viewRegistry, AdListener listener, ListenerRegistry registry2) {
		// The host must be set before createRenderer is called; a null host throws a
		// NullPointerException.
		ParentComponent host = (ParentComponent) this.host;
		if (host == null) {
			throw null;
		}
		RendererComponentBuilder builder = new RendererComponentBuilder(host);
		builder.listener = listener;
		builder.listenerRegistry = registry2;
		return builder;
	}
}
