package app.ads2;

import java.util.Set;

/** The display listeners of an ad, each with the executor it is told on, and the ad's response. */
public final class DisplayDispatcher extends ListenerRegistry3<DisplayListener> {
    public final AdResponse adResponse;

    public DisplayDispatcher(Set<TaskWithExecutor<DisplayListener>> listeners, AdResponse adResponse) {
        super(listeners);
        this.adResponse = adResponse;
    }
}
