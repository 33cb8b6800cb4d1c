package app.ads2;

/** Provides the event logger task that the banner request's Wrapper module holds. */
public final class LoggerHolder implements Provider2<ScheduledTask> {
    public final Wrapper holder;

    public LoggerHolder(Wrapper holder) {
        this.holder = holder;
    }

    @Override
    public final ScheduledTask get() {
        return this.holder.delegate;
    }
}
