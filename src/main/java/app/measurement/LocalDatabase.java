package app.measurement;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;

/**
 * The client's local store: records that wait for the measurement service, one row each in the
 * "messages" table of google_app_measurement_local.db. Row types are 0 for an event, 1 for a user
 * property, 2 for a conditional user property and 3 for an app-launch marker; the entry is the
 * record's marshalled parcel. AppMeasurementImpl reads the rows back and deletes them when it
 * hands them to the service. It keeps at most MAX_ROWS rows. A store that failed once is marked
 * faulty and stays unused.
 */
public final class LocalDatabase extends BaseInitializer {
    public static final String DATABASE_NAME = "google_app_measurement_local.db";
    /**
     * Rows kept at most: AppMeasurementImpl drains the store in at most 1001 batches of 100 per
     * upload, so this many can always be handed over in one. The oldest rows give way first.
     */
    public static final int MAX_ROWS = 100000;
    public final OpenHelper helper;
    public boolean faulty;

    public LocalDatabase(MeasurementManager manager) {
        super(manager);
        this.helper = new OpenHelper(this.manager.context);
    }

    @Override
    public final boolean isDisabled() {
        return false;
    }

    /** Returns null when the database cannot be opened for writing. */
    public final SQLiteDatabase openDatabase() throws SQLiteException {
        if (this.faulty) {
            return null;
        }
        SQLiteDatabase database = this.helper.getWritableDatabase();
        if (database == null) {
            this.faulty = true;
            return null;
        }
        return database;
    }

    /**
     * Adds one row. A locked database is tried again (five attempts, the waits growing by 20 ms
     * as the reader's do); a full or failing one marks the store faulty. Returns whether the row
     * was written.
     */
    public final boolean storeEvent(int type, byte[] entry) {
        checkOnWorkerThread();
        if (this.faulty) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("type", Integer.valueOf(type));
        values.put("entry", entry);
        int delay = 5;
        for (int attempt = 0; attempt < 5; attempt++) {
            SQLiteDatabase database = null;
            try {
                database = openDatabase();
                if (database == null) {
                    this.faulty = true;
                    return false;
                }
                database.beginTransaction();
                try {
                    long rows = android.database.DatabaseUtils.queryNumEntries(database, "messages");
                    if (rows >= MAX_ROWS) {
                        this.manager.getLogger().errorLogger.log("Data loss, local db full");
                        long excess = rows - MAX_ROWS + 1;
                        database.execSQL("DELETE FROM messages WHERE rowid IN (SELECT rowid FROM messages ORDER BY rowid ASC LIMIT "
                                + excess + ")");
                    }
                    database.insertOrThrow("messages", null, values);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return true;
            } catch (SQLiteFullException e) {
                this.manager.getLogger().errorLogger.log("Error writing entry; local database full", e);
                this.faulty = true;
            } catch (SQLiteDatabaseLockedException e) {
                SystemClock.sleep(delay);
                delay += 20;
            } catch (SQLiteException e) {
                this.manager.getLogger().errorLogger.log("Error writing entry to local database", e);
                this.faulty = true;
            } finally {
                if (database != null) {
                    database.close();
                }
            }
            if (this.faulty) {
                return false;
            }
        }
        this.manager.getLogger().warnLoggerLocal.log("Failed to write entry to local database");
        return false;
    }

    /** Drops every stored row, as on an analytics data reset. Returns whether it succeeded. */
    public final boolean reset() {
        checkOnWorkerThread();
        if (this.faulty || !this.manager.context.getDatabasePath(DATABASE_NAME).exists()) {
            return false;
        }
        SQLiteDatabase database = null;
        try {
            database = openDatabase();
            if (database == null) {
                return false;
            }
            database.delete("messages", null, null);
            return true;
        } catch (SQLiteException e) {
            this.manager.getLogger().errorLogger.log("Error resetting local analytics data", e);
            this.faulty = true;
            return false;
        } finally {
            if (database != null) {
                database.close();
            }
        }
    }

    /**
     * Drops the app-launch markers (type 3) once the launch was reported, so the records stored
     * after it are read on the next upload. Returns whether it succeeded.
     */
    public final boolean deleteLaunchBreaks() {
        checkOnWorkerThread();
        if (this.faulty || !this.manager.context.getDatabasePath(DATABASE_NAME).exists()) {
            return false;
        }
        SQLiteDatabase database = null;
        try {
            database = openDatabase();
            if (database == null) {
                return false;
            }
            database.delete("messages", "type == ?", new String[]{"3"});
            return true;
        } catch (SQLiteException e) {
            this.manager.getLogger().errorLogger.log("Error deleting app launch break from local database", e);
            this.faulty = true;
            return false;
        } finally {
            if (database != null) {
                database.close();
            }
        }
    }

    /** Creates the messages table on first open. */
    public static final class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS messages (type INTEGER NOT NULL, entry BLOB NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        }
    }
}
