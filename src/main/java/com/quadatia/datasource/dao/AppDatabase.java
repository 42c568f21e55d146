/*
 * Keeps the signed-in user and the cached banners in SQLite, serializing each bean to a JSON
 * column with one shared Gson and parsing it back on read. The user table only ever receives id 1
 * from this class; banners keep insertion order through an autoincrement rowid and can be filtered
 * by catId. Every query and write runs on the calling thread.
 */
package com.quadatia.datasource.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.quadatia.entity.Banner;
import com.quadatia.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local store: the signed-in user and the cached banners, each row holding the bean as
 * JSON. One instance serves both DAOs.
 */
public class AppDatabase extends SQLiteOpenHelper implements UserDao, BannerDao {

    private static final String NAME = "app.db";
    private static final int VERSION = 1;

    private final Gson gson = new Gson();

    public AppDatabase(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Acts as a single slot, because userRow always writes id 1.
        db.execSQL("CREATE TABLE user (id INTEGER PRIMARY KEY, json TEXT NOT NULL)");
        // rowid grows with each insert, giving the finders their ORDER BY in insertion order; id
        // and catId are copied out of the bean so catId can be queried.
        db.execSQL("CREATE TABLE banner (rowid INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, catId TEXT, json TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public UserInfo findUserInfo() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT json FROM user WHERE id = 1", null)) {
            // No row means no user has been stored, hence null.
            return c.moveToFirst() ? gson.fromJson(c.getString(0), UserInfo.class) : null;
        }
    }

    @Override
    public void insert(UserInfo userInfo) {
        // insertOrThrow raises SQLException if row 1 already exists, so after the first insert
        // callers must use update.
        getWritableDatabase().insertOrThrow("user", null, userRow(userInfo));
    }

    @Override
    public void update(UserInfo userInfo) {
        // Changes 0 rows when no user was inserted first.
        getWritableDatabase().update("user", userRow(userInfo), "id = 1", null);
    }

    @Override
    public void delete(UserInfo userInfo) {
        // The argument is not consulted; the single row is removed whatever it holds.
        getWritableDatabase().delete("user", "id = 1", null);
    }

    private ContentValues userRow(UserInfo userInfo) {
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("json", gson.toJson(userInfo));
        return values;
    }

    @Override
    public List<Banner> findBannerByCatId(String catId) {
        return findBanners("SELECT json FROM banner WHERE catId = ? ORDER BY rowid", new String[]{catId});
    }

    @Override
    public List<Banner> findAll() {
        return findBanners("SELECT json FROM banner ORDER BY rowid", null);
    }

    /**
     * Returns an empty list, not null, when nothing matches.
     */
    private List<Banner> findBanners(String sql, String[] args) {
        List<Banner> banners = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                banners.add(gson.fromJson(c.getString(0), Banner.class));
            }
        }
        return banners;
    }

    @Override
    public void insertAll(List<Banner> banners) {
        SQLiteDatabase db = getWritableDatabase();
        // If any insert throws, endTransaction runs without setTransactionSuccessful and the whole
        // batch is rolled back.
        db.beginTransaction();
        try {
            for (Banner banner : banners) {
                ContentValues values = new ContentValues();
                values.put("id", banner.getId());
                values.put("catId", banner.getCatId());
                values.put("json", gson.toJson(banner));
                db.insertOrThrow("banner", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll(List<Banner> banners) {
        SQLiteDatabase db = getWritableDatabase();
        for (Banner banner : banners) {
            // Matches on the stored JSON text, so a banner is removed only if it serializes
            // exactly as it did when inserted, catId included; each delete runs on its own,
            // outside any transaction.
            db.delete("banner", "json = ?", new String[]{gson.toJson(banner)});
        }
    }
}
