package app.recent;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database holding the queue of recently played videos.
 */
public class RecentQueueDatabase extends SQLiteOpenHelper {

    public RecentQueueDatabase(Context context) {
        // Bumping this version runs onUpgrade, which drops every stored row.
        super(context, "VideoPlayerDB3", null /* default cursor factory */, 2 /* db version */);
    }

    /**
     * @param source storage path.
     */
    public boolean removeByPath(String source) {
        SQLiteDatabase database = getWritableDatabase();
        String where = "path=?";
        // A null source becomes the text "null", so it only matches rows storing that text.
        // Returns true if any row was deleted.
        return database.delete("RecentQueue", where, new String[]{String.valueOf(source)}) > 0;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE RecentQueue" +
                    " (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "path TEXT NOT NULL," +
                    "duration TEXT NOT NULL" +
                    " );");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // do not upgrade data if version up, just drop table.
        try {
            // The table is dropped and rebuilt on any version change, so the recent history is
            // lost rather than migrated.
            db.execSQL("DROP TABLE IF EXISTS RecentQueue");
            onCreate(db);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
