package app.listing;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Reads the date and time columns of a long listing, as "yyyy-MM-dd HH:mm" in local time.
 */
public final class DateParser {

    private DateParser() {
    }

    /**
     * Milliseconds since the epoch; 0, the entry's "not known" time, when the text is not such a
     * date.
     */
    public static long parseTime(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        format.setLenient(false);
        try {
            return format.parse(text).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }
}
