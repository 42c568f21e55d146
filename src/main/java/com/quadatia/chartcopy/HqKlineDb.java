/*
 * Uses SQLite with two tables. series holds one JSON list per (code, type) pair, and each save
 * replaces that list. setting holds name/value strings. The tab index and indicator parameters are
 * settings. Parameters are stored as comma-joined ints under "index_" plus the indicator name,
 * with HqUtils.DEFAULT_PARAMS used when none are stored.
 */
package com.quadatia.chartcopy;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地存储: the last series of each symbol and period (one JSON row each), the last chart tab and
 * the indicator parameters.
 */
public class HqKlineDb extends SQLiteOpenHelper {

    private static final Gson GSON = new Gson();

    public HqKlineDb(Context context) {
        // Schema version 1; onUpgrade does nothing.
        super(context, "hq_kline.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The (code, type) and name primary keys let CONFLICT_REPLACE in saveSeries and put
        // overwrite a row instead of adding one.
        db.execSQL("CREATE TABLE series (code TEXT NOT NULL, type TEXT NOT NULL, json TEXT NOT NULL, PRIMARY KEY (code, type))");
        db.execSQL("CREATE TABLE setting (name TEXT PRIMARY KEY, value TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public int getTabIndex() {
        String v = get("tabIndex");
        // With no stored row the result is 0, the first tab.
        return v == null ? 0 : Integer.parseInt(v);
    }

    public void setTabIndex(int tabIndex) {
        put("tabIndex", String.valueOf(tabIndex));
    }

    /**
     * @param index position in HqUtils.INDEXES
     */
    public int[] getParams(int index) {
        String v = get("index_" + HqUtils.INDEXES[index]);
        if (v == null) {
            // Returns a clone so that callers can change the array without altering the shared
            // defaults.
            return HqUtils.DEFAULT_PARAMS[index].clone();
        }
        // For example, "5,10,20" gives {5, 10, 20}; the count comes from the stored string and is
        // not checked against the defaults.
        String[] parts = v.split(",");
        int[] params = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            params[i] = Integer.parseInt(parts[i]);
        }
        return params;
    }

    public void setParams(int index, int[] params) {
        StringBuilder v = new StringBuilder();
        for (int p : params) {
            // Puts a comma before every value but the first: {20, 2} becomes "20,2".
            v.append(v.length() == 0 ? "" : ",").append(p);
        }
        put("index_" + HqUtils.INDEXES[index], v.toString());
    }

    public <T> List<T> getSeries(String code, String type, Class<T> cls) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT json FROM series WHERE code = ? AND type = ?", new String[]{code, type})) {
            // A pair never saved gives a new empty list.
            if (!c.moveToFirst()) {
                return new ArrayList<>();
            }
            // The parameterized List-of-cls type makes Gson build cls objects rather than maps.
            return GSON.fromJson(c.getString(0), TypeToken.getParameterized(List.class, cls).getType());
        }
    }

    public void saveSeries(String code, String type, List<?> series) {
        ContentValues values = new ContentValues();
        values.put("code", code);
        values.put("type", type);
        values.put("json", GSON.toJson(series));
        getWritableDatabase().insertWithOnConflict("series", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private String get(String name) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT value FROM setting WHERE name = ?", new String[]{name})) {
            // Null when no setting of that name exists.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private void put(String name, String value) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("value", value);
        getWritableDatabase().insertWithOnConflict("setting", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
