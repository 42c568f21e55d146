/*
 * Exercises AppDatabase's user and banner tables through one instance over the test's application:
 * a stored user is inserted, updated and deleted, and banners are read per category and deleted in
 * part and then in full.
 */
package com.quadatia.datasource.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.quadatia.app.TheApplication;
import com.quadatia.entity.Banner;
import com.quadatia.entity.UserInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private final AppDatabase db = new AppDatabase(TheApplication.instance);

    private static UserInfo user(String account) {
        // Users are built from JSON with Gson, in the server's field names, setting only the
        // account and the certification status.
        return new Gson().fromJson("{\"tranAccount\":\"" + account + "\",\"certStatus\":1}", UserInfo.class);
    }

    @Test
    public void keepsOneUserUntilDeleted() {
        // findUserInfo returns null while no user is stored, and again after the stored one is
        // deleted.
        assertNull(db.findUserInfo());
        db.insert(user("1001"));
        UserInfo stored = db.findUserInfo();
        assertEquals("1001", stored.getTranAccount());

        stored.setCertStatus(2);
        db.update(stored);
        // The changed certification status is read back only after it is passed to update.
        assertEquals(2, db.findUserInfo().getCertStatus());

        db.delete(db.findUserInfo());
        assertNull(db.findUserInfo());
    }

    @Test
    public void bannersAreCachedPerCategoryAndDeletedOneByOne() {
        Banner a = new Gson().fromJson("{\"id\":\"1\",\"name\":\"a\"}", Banner.class);
        Banner b = new Gson().fromJson("{\"id\":\"2\",\"name\":\"b\"}", Banner.class);
        Banner c = new Gson().fromJson("{\"id\":\"3\",\"name\":\"c\"}", Banner.class);
        a.setCatId("4");
        b.setCatId("4");
        c.setCatId("7");
        db.insertAll(Arrays.asList(a, b, c));

        // Banners of category "4" come back in insertion order as a and b. Deleting a leaves b
        // first, and c of category "7" is untouched, so two remain in all.
        List<Banner> home = db.findBannerByCatId("4");
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(home.get(0).getName(), home.get(1).getName()));
        db.deleteAll(home.subList(0, 1));
        assertEquals("b", db.findBannerByCatId("4").get(0).getName());
        assertEquals(2, db.findAll().size());

        db.deleteAll(db.findAll());
        assertTrue(db.findAll().isEmpty());
    }
}
