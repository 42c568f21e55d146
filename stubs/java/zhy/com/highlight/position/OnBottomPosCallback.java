/*
 * Stand-in for OnBottomPosCallback of the guide overlay library zhy.com.highlight (not served by
 * any registry here): puts the tip below its lit view, right edges aligned, offset pixels lower.
 */
package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class OnBottomPosCallback extends HighLight.OnPosCallback {

    public OnBottomPosCallback(int offset) {
        super(offset);
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.rightMargin = rightMargin;
        marginInfo.topMargin = rectF.bottom + offset;
    }
}
