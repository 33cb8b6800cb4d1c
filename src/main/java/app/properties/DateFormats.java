/*
 * Turns epoch milliseconds into fixed-layout text by reading calendar fields one at a time and
 * zero-padding them by hand, and offers a per-thread strict formatter. The compact form uses UTC,
 * while the listing and ISO forms use the default time zone. Each call builds its own Calendar, so
 * the static methods share only the UTC constant and the month names.
 */
package app.properties;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Date formatting helpers.
 */

public class DateFormats {
        
        public static final TimeZone UTC = TimeZone.getTimeZone("UTC");
        
    /**
     * Formats the given date as yyyyMMddHHmmss.SSS in UTC.
     */
    public static final String formatCompactTimestamp(long timestamp)
    {
      // A four-digit year gives 18 characters: 14 digits, a dot and three millisecond digits.
      StringBuilder buf = new StringBuilder(20);
      Calendar cal = new GregorianCalendar(UTC);
      cal.setTimeInMillis(timestamp);
      
      // The year is not padded, so years below 1000 give a shorter string.
      buf.append(cal.get(Calendar.YEAR));
      
      // Calendar.MONTH is zero-based, so January (0) becomes 1 and is then padded to 01.
      int month = cal.get(Calendar.MONTH) + 1;
      if(month < 10)
      {
        buf.append('0');
      }
      buf.append(month);

      int date = cal.get(Calendar.DATE);
      if(date < 10)
      {
        buf.append('0');
      }
      buf.append(date);

      int hour = cal.get(Calendar.HOUR_OF_DAY);
      if(hour < 10)
      {
        buf.append('0');
      }
      buf.append(hour);

      int min = cal.get(Calendar.MINUTE);
      if(min < 10)
      {
        buf.append('0');
      }
      buf.append(min);

      int seg = cal.get(Calendar.SECOND);
      if(seg < 10)
      {
        buf.append('0');
      }
      buf.append(seg);

      buf.append('.');
      int ms = cal.get(Calendar.MILLISECOND);
      // Milliseconds are padded to three digits: 7 becomes 007, 45 becomes 045 and 123 stays 123.
      if(ms < 100)
      {
        buf.append('0');
      }
      if(ms < 10)
      {
        buf.append('0');
      }
      buf.append(ms);

      return buf.toString();
    }
    
    /**
     * month short names for formatListingDate()
     */
    public final static String[] MONTH_NAMES = { 
      "Jan", "Feb", "Mar", "Apr", "May", "Jun",
      "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" 
    };

    /**
     * Formats the given date as a listing date, showing the year instead of
     * the time for dates more than about six months away from now
     */
    public static final String formatListingDate(long timestamp)
    {
      // Negative timestamps print a twelve-dash placeholder instead of a date.
      if(timestamp < 0)
      {
        return "------------";
      }
      StringBuilder buf = new StringBuilder(16);
      // No zone is given, so this uses the default time zone, unlike formatCompactTimestamp.
      Calendar cal = new GregorianCalendar();
      cal.setTimeInMillis(timestamp);

      // Calendar.MONTH is zero-based and indexes MONTH_NAMES directly.
      buf.append(MONTH_NAMES[cal.get(Calendar.MONTH)]);
      buf.append(' ');

      int date = cal.get(Calendar.DATE); 
      // The day is padded with a space, not a zero, so the day column stays two characters wide.
      if(date < 10)
      {
        buf.append(' ');
      }
      buf.append(date);
      buf.append(' ');

      // if six month old, use year instead of hour/min
      if(Math.abs(System.currentTimeMillis() - timestamp) > 15811200000L)
      {
        // The threshold of 15811200000 ms is 183 days (183 × 86,400,000); dates farther than that
        // in either direction show the year, and the extra space before it makes the field five
        // wide like HH:mm.
        int year = cal.get(Calendar.YEAR);
        buf.append(' ');
        buf.append(year);
      }
      else
      {
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        if(hour < 10)
        {
          buf.append('0');
        }
        buf.append(hour);

        buf.append(':');

        int min = cal.get(Calendar.MINUTE);
        if(min < 10)
        {
          buf.append('0');
        }
        buf.append(min);
      }

      return buf.toString();
    }
    
    /**
     * Formats the given date as yyyy-MM-ddTHH:mm:ss in the local time zone.
     */
    public static final String formatIso8601(long timestamp)
    {
      // For a four-digit year the text is 19 characters; no zone offset or milliseconds are
      // written.
      StringBuilder buf = new StringBuilder(19);
    
      Calendar cal = new GregorianCalendar();
      cal.setTimeInMillis(timestamp);

      buf.append(cal.get(Calendar.YEAR));

      buf.append('-');
      int month = cal.get(Calendar.MONTH) + 1;
      if(month < 10)
      {
        buf.append('0');
      }
      buf.append(month);

      buf.append('-');
      int date = cal.get(Calendar.DATE);
      if(date < 10)
      {
        buf.append('0');
      }
      buf.append(date);

      buf.append('T');
      int hour = cal.get(Calendar.HOUR_OF_DAY);
      if(hour < 10)
      {
        buf.append('0');
      }
      buf.append(hour);

      buf.append(':');
      int min = cal.get(Calendar.MINUTE);
      if(min < 10)
      {
        buf.append('0');
      }
      buf.append(min);

      buf.append(':');
      int sec = cal.get(Calendar.SECOND);
      if(sec < 10)
      {
        buf.append('0');
      }
      buf.append(sec);
      return buf.toString();
    }
    
    /**
     * Each thread gets its own SimpleDateFormat because a single instance must not be shared
     * across threads. The raw ThreadLocal type is why initialValue returns Object.
     */
    public static final ThreadLocal<DateFormat> DATE_FORMAT = new ThreadLocal()
    {
      @Override
      public Object initialValue()
      {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over.
        format.setLenient(false);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
      }
    };
    
}
