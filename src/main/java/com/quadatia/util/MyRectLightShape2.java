/*
 * Guide highlight shape whose three RectLightShape constructor values are all 5dp converted to
 * pixels.
 */
package com.quadatia.util;

import android.content.res.Resources;

import zhy.com.highlight.shape.RectLightShape;

/**
 * 新手引导高亮一块区域：四周各放宽 5dp，圆角 5dp
 */
public class MyRectLightShape2 extends RectLightShape {

    public MyRectLightShape2() {
        // System display density converts dp to pixels, e.g. density 3 gives 15px.
        this(5 * Resources.getSystem().getDisplayMetrics().density);
    }

    private MyRectLightShape2(float margin) {
        super(margin, margin, margin);
    }
}
