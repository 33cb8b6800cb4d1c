/*
 * Fans CallbackSink notifications out to the registered ResultCallback11 listeners through
 * notifyListeners.
 */
package app.ads2;

import java.util.Set;

public final class CallbackDispatcher2 extends ListenerRegistry3<ResultCallback11> implements CallbackSink {
    public CallbackDispatcher2(Set<TaskWithExecutor<ResultCallback11>> set) {
        super(set);
    }

    @Override
    public final void notifyItem(AdapterShowException error) {
        // A new adapter is built on each call, so each dispatch carries its own error.
        notifyListeners(new ListenerAdapter2(error));
    }

    @Override
    public final void notifyEmpty() {
        // Empty notifications reuse the single shared consumer instead of allocating one.
        notifyListeners(ErrorReportConsumer.INSTANCE);
    }

    @Override
    public final void notifyEvent(AdError2 request) {
    }
}
