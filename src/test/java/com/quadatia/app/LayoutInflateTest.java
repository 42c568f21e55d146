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
            "activity_test_dsbridge",          // wendu.dsbridge.DWebView
            "dialog_calendar",                 // com.haibin.calendarview.CalendarView
            "dialog_quick_trade",              // com.quadatia.app.view.VolumeView
            "item_quotation",                  // com.quadatia.app.view.HqView
            "item_quotation_add_self_choose",  // com.quadatia.app.view.HqView
            "item_quotation_my_self_choose",   // com.quadatia.app.view.HqView
            "item_quotation_home",             // com.quadatia.app.view.HqViewHome
            "item_quotation_home_new");        // com.quadatia.app.view.HqViewHomeNew

    @Test
    public void everyLayoutInflatesWithTheAppTheme() throws IllegalAccessException {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        // R.layout also holds the libraries' layouts; only the app's own are checked.
        for (Field field : R.layout.class.getFields()) {
            if (!new File("src/main/res/layout", field.getName() + ".xml").exists() || WAITING.contains(field.getName())) {
                continue;
            }
            try {
                inflater.inflate(field.getInt(null), parent, false);
            } catch (RuntimeException e) {
                fail("layout/" + field.getName() + " does not inflate: " + e);
            }
        }
    }
}
