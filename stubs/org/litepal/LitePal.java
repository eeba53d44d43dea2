// Replaces org.litepal.LitePal of the LitePal library (org.litepal.guolindev:core).
// A small replacement, because the library is not served by any registry here: only the calls the
// app makes, backed by Android's own SQLite (one database file, litepal.db, in the app's databases dir).
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import org.litepal.crud.ModelStore;

public class LitePal {
    private static final String DB_NAME = "litepal.db";

    private static OpenHelper helper;

    private LitePal() {
    }

    /**
     * Points the store at this application's database; a second call (e.g. a new test
     * Application) closes the previous database first.
     */
    public static synchronized void initialize(Context context) {
        if (helper != null) {
            helper.close();
        }
        Context app = context.getApplicationContext();
        helper = new OpenHelper(app != null ? app : context);
    }

    /** The open database; throws when {@link #initialize(Context)} was never called. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        return helper.getWritableDatabase();
    }

    /** All rows of the model's table in id order (the app passes no ids). */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        // The ids are ignored, whereas LitePal returns only the rows with those ids.
        return ModelStore.query(modelClass, null, null, null);
    }

    /** The row with the lowest id, or null when the table is empty. */
    public static <T> T findFirst(Class<T> modelClass) {
        List<T> rows = ModelStore.query(modelClass, null, null, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** conditions[0] is a SQL where clause with ? placeholders, the rest are its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Writes these column values into the row with this id; returns the number of rows changed. */
    public static int update(Class<?> modelClass, ContentValues values, long id) {
        SQLiteDatabase db = ModelStore.database(modelClass);
        return db.update(ModelStore.tableName(modelClass), values, "id = ?",
                new String[]{String.valueOf(id)});
    }

    /** Deletes the rows matching the conditions (all rows when none); returns how many went. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = ModelStore.database(modelClass);
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = ModelStore.whereArgs(conditions);
        return db.delete(ModelStore.tableName(modelClass), where, args);
    }

    private static final class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            // The name and version are fixed here, whereas LitePal reads both from litepal.xml.
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Tables are created on first use of each model class.
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
