/*
 * A configurable title bar: the two-argument constructor reads XML attributes into fields, then
 * init inflates the bar layout and applies each value that differs from its "unset" default. init
 * also registers this view as the click listener of the title, both texts and both icons. onClick
 * sends each tap to the matching optional callback, and the left icon falls back to hiding the
 * keyboard and going back when no callback is set. The public setters write straight to the child
 * views, so they rely on the views that init assigns.
 */
package com.quadatia.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadatia.app.R;

/**
 * One listener serves all five children, so dispatch lives in a single onClick that tells the
 * tapped view apart by identity.
 */
public class TopBarView extends LinearLayout implements View.OnClickListener {
    private LinearLayout ll_top_bar;
    private TextView tv_top_title;
    private TextView tv_left, tv_right;
    private ImageView iv_left, iv_right;
    /**
     * Raw attribute values, applied once in init; the public setters do not update them and act on
     * the child views instead.
     */
    private String title_tv_string, left_tv_string, right_tv_string;
    private int title_right_drawable, left_iv_res, right_iv_res;
    private int titleColor, rightTextColor;
    private boolean isShowLeftIv;

    /**
     * Reads the live text of the right label, so it reflects setRightTvText or setRight_tv_string
     * rather than the XML value cached in right_tv_string.
     */
    public String getRight_tv_string() {
        return tv_right.getText().toString();
    }

    public void setRight_tv_string(String right_tv_string) {
        this.tv_right.setText(right_tv_string);
    }

    public String getTitle_tv_string() {
        return tv_top_title.getText().toString();
    }

    private int bgColor, bg_drawable_res;
    private float title_size;

    private OnTitleClickListener onTitleClickListener;
    private OnRightTvClickListener onRightTvClickListener;
    private OnLeftTvClickListener onLeftTvClickListener;
    private OnRightIvClickListener onRightIvClickListener;
    private OnLeftIvClickListener onLeftIvClickListener;


    public void setOnLeftIvClickListener(OnLeftIvClickListener onLeftIvClickListener) {
        this.onLeftIvClickListener = onLeftIvClickListener;
    }

    public void setOnRightTvClickListener(OnRightTvClickListener onRightTvClickListener) {
        this.onRightTvClickListener = onRightTvClickListener;
    }

    public void setOnLeftTvClickListener(OnLeftTvClickListener onLeftTvClickListener) {
        this.onLeftTvClickListener = onLeftTvClickListener;
    }

    public void setOnRightIvClickListener(OnRightIvClickListener onRightIvClickListener) {
        this.onRightIvClickListener = onRightIvClickListener;
    }

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.onTitleClickListener = onTitleClickListener;
    }

    public void setTitle(String title) {
        tv_top_title.setText(title);
    }

    public void setRightTvText(String rightText) {
        tv_right.setText(rightText);
    }

    public void setLeftTvText(String leftText) {
        tv_left.setText(leftText);
    }

    public void setRightIvRes(int drawableId) {
        iv_right.setImageResource(drawableId);
    }

    public void setRightIvGone() {
        iv_right.setVisibility(GONE);
    }


    public void setLeftIvRes(int drawableId) {
        iv_left.setImageResource(drawableId);
    }

    /**
     * A disabled TextView does not perform clicks, so onRightTvClickListener is not called until
     * setRightTvEnable runs.
     */
    public void setRightTvDisable() {
        tv_right.setEnabled(false);
    }

    public void setRightTvEnable() {
        tv_right.setEnabled(true);
    }

    public void setBgColor(int bgColor) {
        ll_top_bar.setBackgroundColor(bgColor);
    }

    /**
     * setAlpha fades the whole inner bar, children included, not just its background.
     */
    public void setBgAlpha(float alpha){
        ll_top_bar.setAlpha(alpha);
    }

    public TopBarView(Context context) {
        super(context);

    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray is recycled before init runs, so every value is copied into a field
        // first.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
        left_iv_res = typedArray.getResourceId(R.styleable.TopBar_left_iv_drawable, 0);
        right_iv_res = typedArray.getResourceId(R.styleable.TopBar_right_iv_drawable, 0);
        title_right_drawable = typedArray.getResourceId(R.styleable.TopBar_title_right_drawable, 0);
        right_tv_string = typedArray.getString(R.styleable.TopBar_right_tv_string);
        left_tv_string = typedArray.getString(R.styleable.TopBar_left_tv_string);
        title_tv_string = typedArray.getString(R.styleable.TopBar_title_string);
        // -1 marks "no color given" for the background, while 0 plays that role for the title and
        // right text colors.
        bgColor = typedArray.getColor(R.styleable.TopBar_bg_color, -1);
        bg_drawable_res = typedArray.getResourceId(R.styleable.TopBar_bg_drawable, 0);
        titleColor = typedArray.getColor(R.styleable.TopBar_title_color, 0);
        rightTextColor = typedArray.getColor(R.styleable.TopBar_right_text_color, 0);
        // Defaults to true, so the left icon shows unless the attribute turns it off.
        isShowLeftIv = typedArray.getBoolean(R.styleable.TopBar_show_left_iv, true);
        // Read as an integer and applied later in sp units, so 18 gives an 18sp title; 0 keeps the
        // size set by the layout.
        title_size = typedArray.getInteger(R.styleable.TopBar_title_size, 0);
        typedArray.recycle();
        init(context);
    }


    private void init(Context context) {
        // Inflated with attachToRoot false, so the final addView can attach it with an explicit
        // MATCH_PARENT width and WRAP_CONTENT height.
        View view = LayoutInflater.from(context).inflate(R.layout.view_top_bar, this, false);
        ll_top_bar = view.findViewById(R.id.ll_top_bar);
        tv_top_title = view.findViewById(R.id.tv_top_title);
        tv_left = view.findViewById(R.id.tv_left);
        tv_right = view.findViewById(R.id.tv_right);
        iv_left = view.findViewById(R.id.iv_left);
        iv_right = view.findViewById(R.id.iv_right);
        tv_right.setOnClickListener(this);
        tv_left.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        tv_top_title.setOnClickListener(this);
        // Without the attribute the left icon uses R.drawable.icon_back.
        if (left_iv_res != 0) {
            iv_left.setImageResource(left_iv_res);
        } else {
            iv_left.setImageResource(R.drawable.icon_back);
        }
        if (right_iv_res != 0) {
            iv_right.setImageResource(right_iv_res);
        }
        if (!isShowLeftIv) {
            iv_left.setVisibility(GONE);
        }
        if (title_size != 0){
            tv_top_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,title_size);
        }
        tv_right.setText(right_tv_string);
        tv_left.setText(left_tv_string);
        tv_top_title.setText(title_tv_string);
        // Puts the drawable to the right of the title at its intrinsic size; 0 for the other sides
        // means no drawable there.
        if (title_right_drawable != 0) {
            tv_top_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, title_right_drawable, 0);
        }
        if (titleColor != 0) {
            tv_top_title.setTextColor(titleColor);
        }
        if (rightTextColor != 0) {
            tv_right.setTextColor(rightTextColor);
        }
        if (bgColor != -1) {
            ll_top_bar.setBackgroundColor(bgColor);
        }
        // Runs after the color step, so when both attributes are set the drawable replaces the
        // background color.
        if (bg_drawable_res != 0){
            ll_top_bar.setBackgroundResource(bg_drawable_res);
        }
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // With no left-icon callback, the tap hides the soft keyboard for this window and then
        // calls onBackPressed on the context cast to Activity.
        if (v == iv_left) {
            if (onLeftIvClickListener != null) {
                onLeftIvClickListener.leftIvClick();
            }else {
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                ((Activity) getContext()).onBackPressed();
            }
        }
        // Each of the remaining four targets does nothing when its callback is null.
        if (v == tv_left) {
            if (onLeftTvClickListener != null) {
                onLeftTvClickListener.leftTvClick();
            }
        }
        if (v == iv_right) {
            if (onRightIvClickListener != null) {
                onRightIvClickListener.rightIvClick();
            }
        }
        if (v == tv_right) {
            if (onRightTvClickListener != null) {
                onRightTvClickListener.rightTvClick();
            }
        }
        if (v == tv_top_title) {
            if (onTitleClickListener != null) {
                onTitleClickListener.titleClick();
            }
        }
    }

    /**
     * Single-method callbacks, one per tappable child; each is set on its own and replaced by
     * calling its setter again.
     */
    public interface OnTitleClickListener {
        void titleClick();
    }

    public interface OnRightTvClickListener {
        void rightTvClick();
    }

    public interface OnLeftTvClickListener {
        void leftTvClick();
    }

    public interface OnRightIvClickListener {
        void rightIvClick();
    }

    public interface OnLeftIvClickListener {
        void leftIvClick();
    }

}
