/*
 * Reads and writes named values in the settings table, one row per name, storing every value as
 * text in string_value. Integers are saved as decimal strings and parsed back. putString updates
 * the row found by name or inserts a new one carrying the name. Each access goes through
 * SettingsDatabase.getDatabase, which opens the database on first use.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;

public class Setting {

	Integer rowId;
	String name;
	String value;

	public static int getInt(String name) {
		return getIntOrDefault(name, 0);
	}

	/**
	 * The default applies only when no row exists; a stored value that is not an integer makes
	 * parseInt throw.
	 */
	public static int getIntOrDefault(String name, int defaultValue) {
		int value = defaultValue;
		Setting setting = findByName(name);
		if (setting != null) {
			value = Integer.parseInt(setting.getValue());
		}
		return value;
	}

	/**
	 * When several rows share a name, only the first one returned is used.
	 */
	public static Setting findByName(String name) {
		Setting setting = null;
		String query = "SELECT * FROM  settings WHERE name=?";
		Cursor cursor = SettingsDatabase.getDatabase().rawQuery(query, new String[]{String.valueOf(name)});
		if (cursor.moveToFirst()) {
			setting = fromCursor(cursor);
		}
		cursor.close();
		return setting;
	}

	/**
	 * Returns null when no row exists; ThemeManager relies on this to pick its fallback.
	 */
	public static String getString(String name) {
		String value = null;
		Setting setting = findByName(name);
		if (setting != null)
			value = setting.getValue();
		return value;
	}

	public static Setting fromCursor(Cursor cursor) {
		Setting setting = new Setting();
		setting.setName(cursor.getString(cursor.getColumnIndex("name")));
		setting.setValue(cursor.getString(cursor.getColumnIndex("string_value")));
		// In the table's schema, column 0 is _id, and putString uses it as the row ID for updates.
		setting.setRowId(cursor.getInt(0));
		return setting;
	}

	public static boolean hasBestSeriaSetting() {
		String query = "SELECT * FROM  settings WHERE name LIKE '%bestSeria%'";
		Cursor cursor = SettingsDatabase.getDatabase().rawQuery(query, null);
		return cursor.moveToFirst();
	}

	public static boolean exists(String name) {
		return findByName(name) != null;
	}

	public static void putInt(String name, int value) {
		putString(name, value + "");
	}

	public static void putString(String name, String value) {
		Setting setting = findByName(name);
		ContentValues map = new ContentValues();
		map.put("string_value", value);

		// A row ID of 0 tells saveRow to insert. An existing row is updated in place and keeps its
		// name.
		int rowId = 0;
		if (setting != null) {
			rowId = setting.getRowId();
		} else {
			map.put("name", name);
		}
		SettingsDatabase.saveRow(map, rowId, "settings");
	}

	public Integer getRowId() {
		return rowId;
	}

	public void setRowId(Integer rowId) {
		this.rowId = rowId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setName(String name) {
		this.name = name;
	}
}
