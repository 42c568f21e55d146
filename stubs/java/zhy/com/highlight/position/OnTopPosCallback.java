/*
 * Stand-in for OnTopPosCallback of the guide overlay library zhy.com.highlight (not served by any
 * registry here): puts the tip above its lit view, left edges aligned, offset pixels higher.
 */
package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class OnTopPosCallback extends HighLight.OnPosCallback {

    public OnTopPosCallback(int offset) {
        super(offset);
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.leftMargin = rectF.left;
        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
    }
}
