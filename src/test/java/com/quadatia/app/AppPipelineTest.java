/*
 * Checks that the running application is the app's own class and the one held in its static
 * instance field, that the package name and app name resources hold their expected values, and
 * that the manifest theme resolves colorPrimary to the app's own colour resource.
 */
package com.quadatia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.res.TypedArray;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPipelineTest {

    @Test
    public void theApplicationStartsWithTheAppsResourcesAndTheme() {
        TheApplication app = (TheApplication) RuntimeEnvironment.getApplication();
        assertSame(app, TheApplication.instance);
        assertEquals("com.gotrade.app.android", app.getPackageName());
        assertEquals("GoTrade", app.getString(R.string.app_name));

        // The theme comes from the application's manifest entry rather than a hard-coded style, so
        // a change to that entry is caught here.
        TypedArray a = new ContextThemeWrapper(app, app.getApplicationInfo().theme)
                .obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorPrimary});
        assertEquals(app.getColor(R.color.colorPrimary), a.getColor(0, 0));
        // TypedArray instances are pooled and must be handed back with recycle once read.
        a.recycle();
    }
}
