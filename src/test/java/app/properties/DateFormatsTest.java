/*
 * Checks DateFormats' fixed layouts: a compact UTC timestamp with milliseconds, a strict parser
 * without them, ISO 8601 local time, and the listing column. The listing column shows the year for
 * dates far from now, the time for recent ones, and dashes for -1.
 */
package app.properties;

import static org.junit.Assert.assertEquals;

import java.text.ParseException;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateFormatsTest {

    @Test
    public void formatsTheDatesItLists() throws Exception {
        // 2023-03-05 09:07:08.045 UTC
        long utc = 1678007228045L;
        assertEquals("20230305090708.045", DateFormats.formatCompactTimestamp(utc));
        // DATE_FORMAT reads no milliseconds and treats the text as UTC, so 20230305090708 parses
        // to the original instant minus its 45 ms.
        assertEquals(utc - 45, DateFormats.DATE_FORMAT.get().parse("20230305090708").getTime());

        long local = new GregorianCalendar(2001, 2, 5, 9, 7, 8).getTimeInMillis();
        assertEquals("2001-03-05T09:07:08", DateFormats.formatIso8601(local));
        // Far from now, the year stands in place of the time.
        assertEquals("Mar  5  2001", DateFormats.formatListingDate(local));
        // -1 gives twelve dashes, the same width as a real listing date.
        assertEquals("------------", DateFormats.formatListingDate(-1));
    }

    @Test
    public void listingDateNearNowShowsTheTime() {
        long now = System.currentTimeMillis();
        String text = DateFormats.formatListingDate(now);
        // "Mar  5 09:07" is twelve characters with the colon at index 9, so the time form keeps
        // the column width of the year form.
        assertEquals(12, text.length());
        assertEquals(':', text.charAt(9));
    }

    @Test(expected = ParseException.class)
    public void parsingIsStrict() throws Exception {
        // Month 13 is refused rather than rolled into the next year, so parsing is not lenient.
        DateFormats.DATE_FORMAT.get().parse("20231305090708");
    }
}
