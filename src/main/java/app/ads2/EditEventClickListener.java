/*
 * On a dialog click, builds a calendar edit intent on the Events content URI, filled with the
 * event's title, location, description and times, and starts it with the event's context.
 */
package app.ads2;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;

import ads.signals.AdsComponents;

public final class EditEventClickListener implements DialogInterface.OnClickListener {
    public final EventData eventData;

    public EditEventClickListener(EventData eventData) {
        this.eventData = eventData;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EventData eventData2 = this.eventData;
        if (eventData2 == null) {
            // Throwing null raises a NullPointerException when no event data was given.
            throw null;
        }
        Intent intent = new Intent("android.intent.action.EDIT").setData(CalendarContract.Events.CONTENT_URI);
        intent.putExtra("title", eventData2.summary);
        intent.putExtra("eventLocation", eventData2.location);
        intent.putExtra("description", eventData2.description);
        long j = eventData2.start;
        // A time of -1 or lower counts as unset and is left out of the intent, so the calendar app
        // picks its own value.
        if (j > -1) {
            intent.putExtra("beginTime", j);
        }
        long j2 = eventData2.end;
        // The end time gets the same -1 rule as the start time.
        if (j2 > -1) {
            intent.putExtra("endTime", j2);
        }
        intent.setFlags(268435456);
        // startActivity is static; the receiver chain is still evaluated
        AdsComponents.instance.dataStore.startActivity(this.eventData.context, intent);
    }
}
