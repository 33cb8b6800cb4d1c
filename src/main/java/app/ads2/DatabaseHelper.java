package app.ads2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The offline signal database (SqliteWriteRunner runs its writes): one row per key whose signal
 * waits there; DatabaseAction removes a key's row once it is done with.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, "OfflineSignals.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE offline_signals (key TEXT PRIMARY KEY)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS offline_signals");
        onCreate(db);
    }

    public static void deleteKey(SQLiteDatabase db, String key) {
        db.delete("offline_signals", "key = ?", new String[]{key});
    }
}
