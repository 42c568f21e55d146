/*
 * Guide highlight shape with the first two RectLightShape values at 0 and the third at 3dp, e.g.
 * 6px at density 2.
 */
package com.quadatia.util;

import android.content.res.Resources;

import zhy.com.highlight.shape.RectLightShape;

/**
 * 新手引导高亮一个按钮：贴合按钮，圆角 3dp 同按钮背景
 */
public class MyRectLightShape3 extends RectLightShape {

    public MyRectLightShape3() {
        super(0, 0, 3 * Resources.getSystem().getDisplayMetrics().density);
    }
}
