package app.measurement;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import common.Preconditions;

/**
 * The service's database of app configs and audiences: each app's stored remote config (apps),
 * the filters of its audiences (event_filters, property_filters) and the values they reached
 * (audience_filter_values). The phone's measurement service keeps more in its database; these are
 * the tables that the config store reads and writes.
 */
public final class ConfigDatabase extends InitializableComponent2 {
    public static final String DATABASE_NAME = "measurement_config.db";

    public final OpenHelper helper;

    public ConfigDatabase(BatchConfig batchConfig) {
        super(batchConfig);
        this.helper = new OpenHelper(this);
    }

    @Override
    public final boolean prepare() {
        return false;
    }

    public final SQLiteDatabase getWritableDatabase() {
        checkOnWorkerThread();
        return this.helper.getWritableDatabase();
    }

    /** The first column of the query's first row; 0 when there is no row. */
    public final long queryLong(String sql, String[] args) {
        Cursor cursor = null;
        try {
            cursor = getWritableDatabase().rawQuery(sql, args);
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** Stores the app's config and etag, adding the app's row if it has none. */
    public final void storeRemoteConfig(String appId, byte[] config, String etag) {
        Preconditions.checkNotEmpty(appId);
        checkInitialized();
        ContentValues values = new ContentValues();
        values.put("remote_config", config);
        values.put("config_last_modified_time", etag);
        try {
            SQLiteDatabase database = getWritableDatabase();
            if (database.update("apps", values, "app_id = ?", new String[]{appId}) == 0) {
                values.put("app_id", appId);
                if (database.insert("apps", null, values) == -1L) {
                    manager.getLogger().errorLogger.log("Failed to insert remote config (got -1). appId",
                            AnalyticsLogger.wrapSensitive(appId));
                }
            }
        } catch (SQLiteException e) {
            manager.getLogger().errorLogger.log("Error storing remote config. appId", AnalyticsLogger.wrapSensitive(appId), e);
        }
    }

    /** Creates the tables on first open. */
    public static final class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(ConfigDatabase owner) {
            super(owner.getContext(), DATABASE_NAME, null, 1);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE apps (app_id TEXT PRIMARY KEY, remote_config BLOB, config_last_modified_time TEXT)");
            db.execSQL("CREATE TABLE event_filters (app_id TEXT NOT NULL, audience_id INTEGER NOT NULL, filter_id INTEGER,"
                    + " event_name TEXT NOT NULL, session_scoped BOOLEAN, data BLOB NOT NULL,"
                    + " PRIMARY KEY (app_id, event_name, audience_id, filter_id))");
            db.execSQL("CREATE TABLE property_filters (app_id TEXT NOT NULL, audience_id INTEGER NOT NULL, filter_id INTEGER,"
                    + " property_name TEXT NOT NULL, session_scoped BOOLEAN, data BLOB NOT NULL,"
                    + " PRIMARY KEY (app_id, property_name, audience_id, filter_id))");
            db.execSQL("CREATE TABLE audience_filter_values (app_id TEXT NOT NULL, audience_id INTEGER NOT NULL,"
                    + " current_results BLOB, PRIMARY KEY (app_id, audience_id))");
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
