/*
 * Inflates each of the app's own layout files under the app theme and fails at the first one that
 * throws. It walks R.layout's public int fields by reflection. A field counts only when an XML
 * file of the same name exists under src/main/res/layout, which is a path relative to the working
 * directory the test runs in, and when its name is not listed in WAITING.
 */
package com.quadatia.app;

import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LayoutInflateTest {

    /**
     * Layouts whose view classes come in later steps. This set only shrinks as the classes arrive.
     */
    private static final Set<String> WAITING = Set.of(
            "activity_order_detail",             // com.quadatia.chartcopy.KlineTopTabView
            "activity_test_dsbridge",            // wendu.dsbridge.DWebView
            "activity_update_bankcard",          // com.quadatia.app.view.TopBarView
            "activity_update_mt4",               // com.quadatia.app.view.TopBarView
            "activity_update_phone",             // com.quadatia.app.view.TopBarView
            "activity_userinfo",                 // com.quadatia.app.view.TopBarView
            "activity_video_play",               // com.quadatia.app.view.TopBarView
            "activity_wechat_qrcode",            // com.quadatia.app.view.TopBarView
            "activity_withdraw_native",          // com.quadatia.app.view.TopBarView
            "dialog_calendar",                   // com.haibin.calendarview.CalendarView
            "fragment_home_new",                 // com.youth.banner.Banner
            "fragment_home_quotation_tab",       // com.google.android.material.tabs.TabLayout
            "fragment_invest_learning_tab",      // com.google.android.material.tabs.TabLayout
            "fragment_strategy",                 // wendu.dsbridge.DWebView
            "fragment_touhang",                  // com.google.android.material.tabs.TabLayout
            "fragment_trade_current_price",      // com.quadatia.app.view.VolumeView
            "fragment_video_center",             // com.google.android.material.tabs.TabLayout
            "header_home",                       // com.youth.banner.Banner
            "item_quotation",                    // com.quadatia.app.view.HqView
            "item_quotation_add_self_choose",    // com.quadatia.app.view.HqView
            "item_quotation_home",               // com.quadatia.app.view.HqViewHome
            "item_quotation_home_new",           // com.quadatia.app.view.HqViewHomeNew
            "item_quotation_my_self_choose");    // com.quadatia.app.view.HqView

    @Test
    public void everyLayoutInflatesWithTheAppTheme() throws IllegalAccessException {
        // Wrapping the application in AppTheme lets theme attributes used by the layouts resolve.
        // Without the theme, AppCompat and Material views would throw.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent supplies the root's layout parameters, and attachToRoot is false, so nothing
        // is actually added to it.
        FrameLayout parent = new FrameLayout(context);
        // R.layout also holds the libraries' layouts; only the app's own are checked.
        for (Field field : R.layout.class.getFields()) {
            // Library layouts have no file in the app's layout folder, so this existence check is
            // what keeps them out.
            if (!new File("src/main/res/layout", field.getName() + ".xml").exists() || WAITING.contains(field.getName())) {
                continue;
            }
            try {
                // field.getInt(null) reads the static resource id of the layout.
                inflater.inflate(field.getInt(null), parent, false);
            } catch (RuntimeException e) {
                // Only RuntimeException is caught. fail reports the layout name and the cause and
                // ends the test, so any later layouts are not checked in that run.
                fail("layout/" + field.getName() + " does not inflate: " + e);
            }
        }
    }
}
