package app.ads2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stores one ping of the offline buffered ping queue: its time, the action id it belongs to,
 * its URL and its count, as one row of the ping table.
 */
public final class PingInsertTask implements ThrowingFunction<SQLiteDatabase, Void> {
    public static final String TABLE = "offline_pings";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_KEY = "key";
    public static final String COLUMN_URL = "url";
    public static final String COLUMN_COUNT = "count";

    public final ReportQueue queue;
    public final TimedValue value;

    public PingInsertTask(ReportQueue queue, TimedValue value) {
        this.queue = queue;
        this.value = value;
    }

    @Override
    public final Void apply(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + COLUMN_TIMESTAMP + " INTEGER, "
                + COLUMN_KEY + " TEXT, " + COLUMN_URL + " TEXT, " + COLUMN_COUNT + " INTEGER)");
        ContentValues row = new ContentValues();
        row.put(COLUMN_TIMESTAMP, value.timestamp);
        row.put(COLUMN_KEY, value.key);
        row.put(COLUMN_URL, value.value);
        row.put(COLUMN_COUNT, value.count);
        database.insert(TABLE, null, row);
        return null;
    }
}
