/*
 * A full-width drop-down lets the user pick one of three rows, held as type "0", "1" or "2", and
 * hands the choice to an OnSureClick listener. A row click marks that row and hides the check
 * icons of the other two, so at most one row looks selected. Reset clears every mark and sets type
 * back to "0". Sure passes type to onSure and closes the popup, and a tap on the shadow view
 * closes it without reporting. The listener is registered with setOnSureClick, and showAsDropDown
 * stretches the popup down to the screen bottom on newer Android versions.
 */
package com.quadatia.app.trade.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadatia.app.R;

public class FlowTypeFilterPopForTradeHis extends PopupWindow implements
        View.OnClickListener {
    /**
     * Current choice. It starts at "0" to match the all row that the constructor marks selected,
     * and the row and reset branches of onClick write only "0", "1" or "2".
     */
    private String type = "0";
    View view;
    RelativeLayout rl_all;
    RelativeLayout rl_rujin;
    RelativeLayout rl_chujin;

    ImageView iv_all;
    ImageView iv_rujin;
    ImageView iv_chujin;

    public FlowTypeFilterPopForTradeHis(Context context) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.pop_flow_filter_type_trade_his, null);
        setContentView(view);
        rl_all = view.findViewById(R.id.rl_all);
        rl_rujin = view.findViewById(R.id.rl_rujin);
        rl_chujin = view.findViewById(R.id.rl_chujin);

        iv_all = view.findViewById(R.id.iv_all);
        iv_rujin = view.findViewById(R.id.iv_rujin);
        iv_chujin = view.findViewById(R.id.iv_chujin);

        TextView tvReset = view.findViewById(R.id.tv_reset);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        View viewShadow = view.findViewById(R.id.viewShadow);

        rl_all.setOnClickListener(this);
        rl_rujin.setOnClickListener(this);
        rl_chujin.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        viewShadow.setOnClickListener(this);


        // The popup is full width and only as tall as its content until showAsDropDown recomputes
        // the height.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The initial marks mirror type "0": the all row is selected with its icon shown, and the
        // other two rows are cleared.
        rl_all.setSelected(true);
        iv_all.setVisibility(View.VISIBLE);
        rl_rujin.setSelected(false);
        iv_rujin.setVisibility(View.GONE);
        rl_chujin.setSelected(false);
        iv_chujin.setVisibility(View.GONE);
    }

    private OnSureClick onSureClick;

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    public void setOnSureClick(OnSureClick onSureClick) {
        this.onSureClick = onSureClick;
    }

    public interface OnSureClick {
        void onSure(String type);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each row branch sets the selected state and icon visibility of all three rows together,
        // so a row's drawable and its check icon stay in step.
        if (id == R.id.rl_all) {
            type = "0";
            rl_all.setSelected(true);
            iv_all.setVisibility(View.VISIBLE);
            rl_rujin.setSelected(false);
            iv_rujin.setVisibility(View.GONE);
            rl_chujin.setSelected(false);
            iv_chujin.setVisibility(View.GONE);

        } else if (id == R.id.rl_rujin) {
            type = "1";
            rl_all.setSelected(false);
            iv_all.setVisibility(View.GONE);
            rl_rujin.setSelected(true);
            iv_rujin.setVisibility(View.VISIBLE);
            rl_chujin.setSelected(false);
            iv_chujin.setVisibility(View.GONE);

        } else if (id == R.id.rl_chujin) {
            type = "2";
            rl_all.setSelected(false);
            iv_all.setVisibility(View.GONE);
            rl_rujin.setSelected(false);
            iv_rujin.setVisibility(View.GONE);
            rl_chujin.setSelected(true);
            iv_chujin.setVisibility(View.VISIBLE);

        } else if (id == R.id.tv_reset) {
            // Reset clears all three rows but sets type back to "0", so a sure tap that follows
            // still reports "0".
            rl_all.setSelected(false);
            iv_all.setVisibility(View.GONE);
            rl_rujin.setSelected(false);
            iv_rujin.setVisibility(View.GONE);
            rl_chujin.setSelected(false);
            iv_chujin.setVisibility(View.GONE);
            type = "0";
        } else if (id == R.id.tv_sure) {
            if (TextUtils.isEmpty(type)) {
                dismiss();
                return;
            }
            if (null != onSureClick) {
                onSureClick.onSure(type);
                dismiss();
            }
        } else if (id == R.id.viewShadow) {
            dismiss();
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Fill the space below the anchor down to the bottom of the screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Worked example: on a display 2000 px tall, with an anchor whose visible bottom is at
            // 300 px, the height becomes 1700 px. Below API N the WRAP_CONTENT height from the
            // constructor stays.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

}
