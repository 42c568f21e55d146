package charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import charting.data.Entry;

/**
 * A view drawn over a chart at the highlighted value; subclasses fill it in refreshContent.
 */
public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public abstract void refreshContent(Entry e, int highlightIndex);

    public abstract int getXOffset();

    public abstract int getYOffset();

    /**
     * Draws the marker with its top left at (posx, posy) plus the offsets, kept inside the canvas.
     */
    public void draw(Canvas canvas, float posx, float posy) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        float x = Math.max(0, Math.min(posx + getXOffset(), canvas.getWidth() - getWidth()));
        float y = Math.max(0, Math.min(posy + getYOffset(), canvas.getHeight() - getHeight()));
        canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restore();
    }
}
