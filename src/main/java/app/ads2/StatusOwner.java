package app.ads2;

/** What a DelayedStatusTask reports to: its maintenance part holds the result listener. */
public final class StatusOwner {

    public final Maintenance maintenance;

    public StatusOwner(Maintenance maintenance) {
        this.maintenance = maintenance;
    }

    public static final class Maintenance {

        public final ResultListener listener;

        public Maintenance(ResultListener listener) {
            this.listener = listener;
        }
    }
}
