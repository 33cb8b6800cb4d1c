package app.ads2;

import android.content.Context;

/**
 * A calendar event that an ad's page asks to create: what the calendar's edit screen is filled
 * with (start and end in milliseconds, -1 when unset) and the context it is started from.
 */
public final class EventData {
    public final Context context;
    public final String summary;
    public final String location;
    public final String description;
    public final long start;
    public final long end;

    public EventData(Context context, String summary, String location, String description, long start, long end) {
        this.context = context;
        this.summary = summary;
        this.location = location;
        this.description = description;
        this.start = start;
        this.end = end;
    }
}
