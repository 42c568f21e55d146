/*
 * Stand-in for HighLight of the guide overlay library zhy.com.highlight (not served by any registry
 * here): show() lays a dimmed layer over the anchor with a lit hole, drawn by its light shape, over
 * each chosen view, and puts each view's tip layout where its position callback says.
 */
package zhy.com.highlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.shape.RectLightShape;

public class HighLight {

    private static final int DIM_COLOR = 0xCC000000;

    private final Context context;
    private final List<Light> lights = new ArrayList<>();
    private ViewGroup anchor;
    private boolean autoRemove = true;
    private FrameLayout overlay;

    public HighLight(Context context) {
        this.context = context;
    }

    /** With auto remove on (the default), a tap anywhere on the overlay removes it. */
    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight anchor(View anchor) {
        this.anchor = (ViewGroup) anchor;
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback callback, RectLightShape shape) {
        lights.add(new Light(viewId, decorLayoutId, callback, shape));
        return this;
    }

    public void show() {
        Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        overlay = new FrameLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
                canvas.drawColor(DIM_COLOR);
                for (Light light : lights) {
                    light.shape.shape(canvas, clear, light.rect);
                }
                canvas.restoreToCount(saved);
                super.dispatchDraw(canvas);
            }
        };
        overlay.setOnClickListener(v -> {
            if (autoRemove) {
                remove();
            }
        });
        int[] origin = new int[2];
        int[] at = new int[2];
        anchor.getLocationInWindow(origin);
        for (Light light : lights) {
            View view = anchor.findViewById(light.viewId);
            view.getLocationInWindow(at);
            light.rect.set(at[0] - origin[0], at[1] - origin[1], at[0] - origin[0] + view.getWidth(), at[1] - origin[1] + view.getHeight());
            MarginInfo margin = new MarginInfo();
            light.callback.getPosition(anchor.getWidth() - light.rect.right, anchor.getHeight() - light.rect.bottom, light.rect, margin);
            View decor = LayoutInflater.from(context).inflate(light.decorLayoutId, overlay, false);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) decor.getLayoutParams();
            params.gravity = (Float.isNaN(margin.topMargin) && !Float.isNaN(margin.bottomMargin) ? Gravity.BOTTOM : Gravity.TOP)
                    | (Float.isNaN(margin.leftMargin) && !Float.isNaN(margin.rightMargin) ? Gravity.RIGHT : Gravity.LEFT);
            params.setMargins(px(margin.leftMargin), px(margin.topMargin), px(margin.rightMargin), px(margin.bottomMargin));
            overlay.addView(decor, params);
        }
        anchor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static int px(float margin) {
        return Float.isNaN(margin) ? 0 : (int) margin;
    }

    public View getHightLightView() {
        return overlay;
    }

    public void remove() {
        anchor.removeView(overlay);
    }

    /** Where a tip goes, in pixels from the anchor's edges; an edge left unset (NaN) is not used. */
    public static class MarginInfo {
        public float leftMargin = Float.NaN;
        public float topMargin = Float.NaN;
        public float rightMargin = Float.NaN;
        public float bottomMargin = Float.NaN;
    }

    /** Places a tip beside its lit view, offset by a number of pixels. */
    public abstract static class OnPosCallback {
        protected final int offset;

        protected OnPosCallback(int offset) {
            this.offset = offset;
        }

        /**
         * @param rightMargin  from the lit view's right edge to the anchor's
         * @param bottomMargin from the lit view's bottom edge to the anchor's
         * @param rectF        the lit view within the anchor
         */
        public abstract void getPosition(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    private static class Light {
        final int viewId;
        final int decorLayoutId;
        final OnPosCallback callback;
        final RectLightShape shape;
        final RectF rect = new RectF();

        Light(int viewId, int decorLayoutId, OnPosCallback callback, RectLightShape shape) {
            this.viewId = viewId;
            this.decorLayoutId = decorLayoutId;
            this.callback = callback;
            this.shape = shape;
        }
    }
}
