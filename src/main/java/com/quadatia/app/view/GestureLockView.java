package com.quadatia.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quadatia.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 3×3 gesture pattern. The points a finger passes are joined in order; the password is their
 * indices (0 top left to 8 bottom right) as a string, e.g. "0124". On lifting the finger the
 * pattern succeeds when it has at least 4 points and equals the key, or any such pattern while no
 * key is set. The drawn pattern stays until the next touch.
 */
public class GestureLockView extends View {

    private final List<Integer> chosen = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int normalColor;
    private final int chosenColor;
    private float cell, left, top;
    private float fingerX = -1, fingerY = -1;
    private boolean showPath = true;
    private String key;
    private OnGestureFinishListener onGestureFinishListener;

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalColor = ContextCompat.getColor(context, R.color.gray_d);
        chosenColor = ContextCompat.getColor(context, R.color.colorPrimary);
    }

    public void setShowPath(boolean showPath) {
        this.showPath = showPath;
        invalidate();
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOnGestureFinishListener(OnGestureFinishListener onGestureFinishListener) {
        this.onGestureFinishListener = onGestureFinishListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        cell = Math.min(w, h) / 3f;
        left = (w - 3 * cell) / 2;
        top = (h - 3 * cell) / 2;
    }

    private float centerX(int index) {
        return left + (index % 3 + 0.5f) * cell;
    }

    private float centerY(int index) {
        return top + (index / 3 + 0.5f) * cell;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                chosen.clear();
                // falls through: the point under the finger counts as touched
            case MotionEvent.ACTION_MOVE:
                fingerX = event.getX();
                fingerY = event.getY();
                for (int i = 0; i < 9; i++) {
                    if (!chosen.contains(i) && Math.hypot(fingerX - centerX(i), fingerY - centerY(i)) < cell / 3) {
                        chosen.add(i);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                fingerX = -1;
                if (!chosen.isEmpty() && onGestureFinishListener != null) {
                    StringBuilder pwd = new StringBuilder();
                    for (int i : chosen) {
                        pwd.append(i);
                    }
                    String p = pwd.toString();
                    onGestureFinishListener.onFinish(p.length() >= 4 && (TextUtils.isEmpty(key) || key.equals(p)), p);
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStrokeWidth(cell / 30);
        for (int i = 0; i < 9; i++) {
            boolean on = showPath && chosen.contains(i);
            paint.setColor(on ? chosenColor : normalColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centerX(i), centerY(i), cell / 4, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX(i), centerY(i), cell / 12, paint);
        }
        if (!showPath || chosen.isEmpty()) {
            return;
        }
        paint.setColor(chosenColor);
        for (int i = 1; i < chosen.size(); i++) {
            canvas.drawLine(centerX(chosen.get(i - 1)), centerY(chosen.get(i - 1)), centerX(chosen.get(i)), centerY(chosen.get(i)), paint);
        }
        if (fingerX >= 0) {
            int last = chosen.get(chosen.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, paint);
        }
    }

    public interface OnGestureFinishListener {
        void onFinish(boolean success, String pwd);
    }
}
