package com.quadatia.app.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that, once enable() is called, zooms with two fingers (up to 4 times the size it
 * was laid out at, never below it) and pans with one.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private boolean zoomable;
    private float zoom = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector dragDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                zoom *= factor;
                Matrix change = new Matrix();
                change.setScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply(change);
                return true;
            }
        });
        dragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom > 1f) {
                    Matrix change = new Matrix();
                    change.setTranslate(-distanceX, -distanceY);
                    apply(change);
                }
                return true;
            }
        });
    }

    public void enable() {
        zoomable = true;
    }

    /**
     * Starts from the matrix the scale type laid out, so zooming goes on from what is shown.
     */
    private void apply(Matrix change) {
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postConcat(change);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomable) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            dragDetector.onTouchEvent(event);
        }
        return true;
    }
}
