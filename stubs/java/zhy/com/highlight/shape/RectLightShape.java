/*
 * Stand-in for RectLightShape of the guide overlay library zhy.com.highlight (not served by any
 * registry here): lights a lit view as a rounded rectangle, widened by dx and dy on each side.
 */
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RectLightShape {

    private final float dx;
    private final float dy;
    private final float radius;

    public RectLightShape(float dx, float dy, float radius) {
        this.dx = dx;
        this.dy = dy;
        this.radius = radius;
    }

    /** Draws the lit area of the view at rect with paint, which clears the dimmed layer. */
    public void shape(Canvas canvas, Paint paint, RectF rect) {
        canvas.drawRoundRect(rect.left - dx, rect.top - dy, rect.right + dx, rect.bottom + dy, radius, radius, paint);
    }
}
