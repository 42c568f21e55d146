/*
 * Checks that RedGreenColorUtils keeps one shared static flag, on by default, and that each call
 * to setIsRedGreen also reassigns its six public resource fields. With the flag off, the fields
 * named RED* hold the green resources and GREEN* the red ones. Switching it back on restores names
 * and values that match.
 */
package com.quadatia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quadatia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RedGreenColorTest {

    @Test
    public void upIsRedByDefaultAndGreenOnceSwitched() {
        // This first assertion needs the flag to be at its starting value when the test begins,
        // because the setters change static state that the whole class shares.
        assertTrue(RedGreenColorUtils.getIsRedGreen());

        RedGreenColorUtils.setIsRedGreen(false);
        assertFalse(RedGreenColorUtils.getIsRedGreen());
        // After setIsRedGreen(false), RED must equal R.color.GREEN, RED_BG green_bg, RED_ARROW
        // green_arrow, and the GREEN* fields the red resources. So the setter must update the
        // fields as well as the flag.
        assertUpAndDown(R.color.GREEN, R.drawable.green_bg, R.drawable.green_arrow, R.color.RED, R.drawable.red_bg, R.drawable.red_arrow);

        RedGreenColorUtils.setIsRedGreen(true);
        assertTrue(RedGreenColorUtils.getIsRedGreen());
        // Switching back makes every field match its name again and leaves the flag true, as it
        // was at the start.
        assertUpAndDown(R.color.RED, R.drawable.red_bg, R.drawable.red_arrow, R.color.GREEN, R.drawable.green_bg, R.drawable.green_arrow);
    }

    /**
     * The first three expected ids are compared with the RED* fields and the last three with the
     * GREEN* fields. The fields are read after the most recent setter call, so they reflect the
     * current flag.
     */
    private static void assertUpAndDown(int upColor, int upBg, int upArrow, int downColor, int downBg, int downArrow) {
        assertEquals(upColor, RedGreenColorUtils.RED);
        assertEquals(upBg, RedGreenColorUtils.RED_BG);
        assertEquals(upArrow, RedGreenColorUtils.RED_ARROW);
        assertEquals(downColor, RedGreenColorUtils.GREEN);
        assertEquals(downBg, RedGreenColorUtils.GREEN_BG);
        assertEquals(downArrow, RedGreenColorUtils.GREEN_ARROW);
    }
}
