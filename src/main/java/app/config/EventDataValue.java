package app.config;

/** The {@link EventData} that its holder hands out. */
public final class EventDataValue implements EventData {
}
