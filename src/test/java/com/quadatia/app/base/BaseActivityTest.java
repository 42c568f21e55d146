/*
 * Checks that BaseActivity's onCreate calls its four template hooks in a fixed order, using a
 * subclass that records each call by name, and that it points its mActivity field at the activity
 * itself.
 */
package com.quadatia.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Static and public, so Robolectric can build it without an outer test instance.
     */
    public static class Screen extends BaseActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        public void before(Bundle savedInstanceState) {
            calls.add("before");
        }

        @Override
        public void dataBinding() {
            calls.add("dataBinding");
        }

        @Override
        public void initView() {
            calls.add("initView");
        }

        @Override
        public void initData() {
            calls.add("initData");
        }
    }

    @Test
    public void onCreateRunsTheTemplateInOrder() {
        // Only create is run, so the recorded order comes from onCreate alone.
        Screen screen = Robolectric.buildActivity(Screen.class).create().get();
        assertEquals(List.of("before", "dataBinding", "initView", "initData"), screen.calls);
        assertSame(screen, screen.mActivity);
    }
}
