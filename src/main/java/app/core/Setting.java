package app.core;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * One row of the settings table. Every value is stored as text in string_value, and ints are
 * stored as decimal strings.
 */
public class Setting {

	Integer rowId;
	String key;
	String value;

	public static int getInt(String name) {
		return getIntOrDefault(name, 0);
	}

	public static int getIntOrDefault(String name, int defaultValue) {
		int res = defaultValue;
		Setting o = findByName(name);
		if (o != null) {
			// Throws NumberFormatException if the stored text is not an integer.
			res = Integer.parseInt(o.getValue());
		}
		return res;
	}

	public static Setting findByName(String sname) {
		Setting res = null;
		String s = "SELECT * FROM  settings WHERE name=?";
		// The name is bound as a parameter. A null name becomes the literal "null".
		Cursor cur = SettingsDatabase.getDatabase().rawQuery(s, new String[]{String.valueOf(sname)});
		if (cur.moveToFirst()) {
			res = fromCursor(cur);
		}
		cur.close();
		return res;
	}

	public static String getString(String sname) {
		String res = null;
		Setting o = findByName(sname);
		if (o != null)
			res = o.getValue();
		return res;
	}

	public static Setting fromCursor(Cursor cursor) {
		Setting s = new Setting();
		s.setName(cursor.getString(cursor.getColumnIndex("name")));
		s.setValue(cursor.getString(cursor.getColumnIndex("string_value")));
		// Column 0 is _id, the first column that SELECT * returns.
		s.setRowId(cursor.getInt(0));
		return s;
	}

	public static boolean hasBestSeriaSetting() {
		// Matches any setting whose name contains bestSeria.
		String s = "SELECT * FROM  settings WHERE name LIKE '%bestSeria%'";
		Cursor cur = SettingsDatabase.getDatabase().rawQuery(s, null);
		return cur.moveToFirst();
	}

	public static boolean exists(String sname) {
		return findByName(sname) != null;
	}

	public static void putInt(String sname, int l) {
		putString(sname, l + "");
	}

	/**
	 * Upsert by name: an existing row gets only its value updated, while a new row also receives
	 * the name.
	 */
	public static void putString(String sname, String sValue) {
		Setting o = findByName(sname);
		ContentValues map = new ContentValues();
		map.put("string_value", sValue);

		int rowId = 0;
		if (o != null) {
			rowId = o.getRowId();
		} else {
			map.put("name", sname);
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

	public void setName(String key) {
		this.key = key;
	}
}
