package app.ads2;

/** Passes an ad click on to an event adapter. */
public final class EventAdapterClickConsumer implements ThrowingConsumer<EventAdapter> {
    public static final EventAdapterClickConsumer INSTANCE = new EventAdapterClickConsumer();

    @Override
    public final void accept(EventAdapter adapter) {
        adapter.onAdClicked();
    }
}
