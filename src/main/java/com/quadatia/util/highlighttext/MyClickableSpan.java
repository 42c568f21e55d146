/*
 * Base for clickable text spans drawn in a given colour without underline; subclasses supply
 * onClick.
 */
package com.quadatia.util.highlighttext;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * 可点击的高亮文字：指定颜色，无下划线；点击由子类 onClick 处理
 */
public abstract class MyClickableSpan extends ClickableSpan {

    private final int color;

    public MyClickableSpan(Context context, int colorRes) {
        // Colour is resolved once from the resource id at construction.
        color = ContextCompat.getColor(context, colorRes);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        // ClickableSpan draws link colour and an underline by default; this overrides both.
        ds.setUnderlineText(false);
    }
}
