/*
 * Opens one writable SQLite database, created on the first getDatabase call and kept in static
 * fields. saveRow stamps each write with the current Unix time in seconds. It inserts when the row
 * ID is 0 and otherwise updates by _id. It uses the static database field directly, so getDatabase
 * must have run first; Setting.putString does this through its lookup by name.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvinia.poliglot16.AppController;

public class SettingsDatabase extends SQLiteOpenHelper {
    public static SQLiteDatabase database;
    private static SettingsDatabase instance;

    public SettingsDatabase(Context context) {
        super(context, "makerDB", null, 1);
    }

    public static SQLiteDatabase getDatabase() {
        if (instance == null) {
            instance = new SettingsDatabase(AppController.getContext());
            database = instance.getWritableDatabase();
        }
        return database;
    }

    public static int saveRow(ContentValues map, int rowId, String table) {
        map.put("date_update", System.currentTimeMillis() / 1000L);

        if (rowId == 0) {
            // insert returns -1 on failure, and that value is returned as the row ID.
            rowId = (int) database.insert(table, null, map);
        } else {
            database.update(table, map, "_id=" + rowId, null);
        }

        return rowId;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sb_create_settings = new StringBuilder();
        sb_create_settings.append("create table settings (_id integer primary key, name text, int_value INTEGER, string_value text,date_update INTEGER)");

        db.execSQL(sb_create_settings.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so all stored settings are lost.
        db.execSQL("DROP TABLE IF EXISTS settings");
        onCreate(db);
    }
}
