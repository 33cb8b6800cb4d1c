package app.ads2;

import java.util.Set;

/** The interceptor listeners of an ad, each with the executor it is told on, and the ad's response. */
public final class InterceptorChain extends ListenerRegistry3<InterceptorListener> {
    public final AdResponse adResponse;

    public InterceptorChain(Set<TaskWithExecutor<InterceptorListener>> listeners, AdResponse adResponse) {
        super(listeners);
        this.adResponse = adResponse;
    }
}
