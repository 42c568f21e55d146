/*
 * Provides a base dialog that inflates a layout as its content and then calls initView and
 * initData from its constructor. setWindowParam later sizes and places the window and can set its
 * animation. Because the hooks run inside the superclass constructor, a subclass's own fields are
 * not yet assigned when they run.
 */
package com.quadatia.app.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.quadatia.app.R;
import com.quadatia.util.ScreenUtil;

public abstract class BaseDialog extends Dialog {
    public Context mContext;
    public View view;

    public BaseDialog(Context context, int layoutId) {
        // Every dialog built on this class uses the style_dialog_without_anim theme.
        super(context, R.style.style_dialog_without_anim);
        mContext = context;
        view = getLayoutInflater().inflate(layoutId, null);
        setContentView(view);
        initView();
        initData();
    }

    public abstract void initView();

    public abstract void initData();

    /**
     * 设置对话框宽高、位置及动画。宽高在0到1之间时按屏幕比例计算
     */
    public void setWindowParam(float width, float height, int gravity, int animRes) {
        WindowManager.LayoutParams params = getWindow().getAttributes(); // 获取对话框的参数值
        // A width or height is read in this order: WRAP_CONTENT is kept as is, a value strictly
        // between 0 and 1 is a fraction of the screen, a value at or above the screen size or
        // equal to MATCH_PARENT fills the screen, and anything else is truncated to pixels. For
        // example, 0.8 on a 1080-pixel-wide screen gives 864, and exactly 1 gives 1 pixel.
        if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            if (width > 0 && width < 1) {
                params.width = (int) (ScreenUtil.getScreenWidth(mContext) * (width));
            } else {
                if (width >= ScreenUtil.getScreenWidth(mContext) || width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    params.width = WindowManager.LayoutParams.FILL_PARENT;
                } else {
                    params.width = (int) width;
                }
            }
        }

        // Height follows the same rules, measured against the screen height.
        if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            if (height > 0 && height < 1) {
                params.height = (int) (ScreenUtil.getScreenHeight(mContext) * (height));
            } else {
                if (height >= ScreenUtil.getScreenHeight(mContext) || height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    params.height = WindowManager.LayoutParams.FILL_PARENT;
                } else {
                    params.height = (int) height;
                }
            }
        }
        params.gravity = gravity;
        getWindow().setAttributes(params);
        // An animRes of 0 leaves the window's current animations unchanged.
        if (animRes != 0) {
            getWindow().setWindowAnimations(animRes);
        }
    }
}
