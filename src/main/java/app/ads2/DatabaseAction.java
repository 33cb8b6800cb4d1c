/*
 * Function that deletes the stored key from the SQLiteDatabase passed to apply.
 */
package app.ads2;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseAction implements ThrowingFunction {
    public final DatabaseHelper database;
    public final String key;

    public DatabaseAction(DatabaseHelper databaseHelper, String str) {
        this.database = databaseHelper;
        this.key = str;
    }

    @Override
    public final Object apply(Object obj) {
        String str = this.key;
        DatabaseHelper.deleteKey((SQLiteDatabase) obj, str);
        return null;
    }
}
