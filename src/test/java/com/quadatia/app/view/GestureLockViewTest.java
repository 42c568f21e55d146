/*
 * Tests GestureLockView by laying it out at 300x300, so its nine points form a 3x3 grid of
 * 100-pixel cells, and feeding synthetic touch events. draw() sends a down event on the first
 * point, then for each next point a move to the midpoint and a move onto the point, and finally an
 * up event. The finish listener stores the success flag and the pattern, and the assertions read
 * them after each drawing.
 */
package com.quadatia.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GestureLockViewTest {

    private GestureLockView view;
    /**
     * Boxed and left null until the listener runs at the end of a drawing.
     */
    private Boolean success;
    private String pwd;

    @Before
    public void setUp() {
        view = new GestureLockView(RuntimeEnvironment.getApplication(), null);
        // 100 px cells: point i sits at ((i % 3) * 100 + 50, (i / 3) * 100 + 50).
        view.layout(0, 0, 300, 300);
        view.setOnGestureFinishListener((success, pwd) -> {
            this.success = success;
            this.pwd = pwd;
        });
    }

    /** Moves the finger through the given points, sliding over the gaps between them. */
    private void draw(int... points) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, points[0]));
        for (int i = 1; i < points.length; i++) {
            // For 0 to 8 the midpoint is (150, 150), the centre of point 4, which is how the
            // finger passes over 4.
            float x = (x(points[i - 1]) + x(points[i])) / 2, y = (y(points[i - 1]) + y(points[i])) / 2;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
            view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, points[i]));
        }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, points[points.length - 1]));
    }

    private static float x(int point) {
        // Column times 100 plus 50 gives a cell's centre; point 5 is at x 250 and, from y(), at y
        // 150.
        return point % 3 * 100 + 50;
    }

    private static float y(int point) {
        return point / 3 * 100 + 50;
    }

    private static MotionEvent event(int action, int point) {
        return MotionEvent.obtain(0, 0, action, x(point), y(point), 0);
    }

    @Test
    public void theDrawnPatternIsCheckedAgainstTheKey() {
        view.setKey("0125");
        draw(0, 1, 2, 5);
        assertTrue(success);
        assertEquals("0125", pwd);

        draw(0, 1, 2, 4);
        assertFalse(success);
        assertEquals("0124", pwd);
    }

    @Test
    public void withoutKeyFourPointsAreNeededAndPassedPointsCount() {
        // With an empty key, a two-point drawing fails but its points are still reported.
        view.setKey("");
        draw(0, 1);
        assertFalse(success);
        assertEquals("01", pwd);

        // The finger passes over 4 on its way from 0 to 8, and 4 is not taken twice.
        draw(0, 8, 4, 6);
        assertTrue(success);
        assertEquals("0486", pwd);
    }
}
