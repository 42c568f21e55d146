/*
 * Shows CalendarFilter entries as day, month and week columns in item_calendar rows. The row at
 * layout position 3 is coloured colorPrimary, and every other row uses color f6.
 */
package com.quadatia.app.home.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.entity.CalendarFilter;

import java.util.List;

public class CalendarAdapter extends BaseQuickAdapter<CalendarFilter, BaseViewHolder> {

    public CalendarAdapter(List<CalendarFilter> mList) {
        // Unlike the other adapters in this package, the initial list is passed in at
        // construction.
        super(R.layout.item_calendar, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarFilter item) {
        // The check uses the layout position, not item content, so whichever item lands at
        // position 3 gets the highlight colour. The view_line divider is hidden in both branches.
        if (helper.getLayoutPosition() == 3) {
            helper.setVisible(R.id.view_line, false);
            helper.setTextColor(R.id.tv_day, ContextCompat.getColor(mContext, R.color.colorPrimary));
            helper.setTextColor(R.id.tv_month, ContextCompat.getColor(mContext, R.color.colorPrimary));
            helper.setTextColor(R.id.tv_week, ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            helper.setVisible(R.id.view_line, false);
            helper.setTextColor(R.id.tv_day, ContextCompat.getColor(mContext, R.color.f6));
            helper.setTextColor(R.id.tv_month, ContextCompat.getColor(mContext, R.color.f6));
            helper.setTextColor(R.id.tv_week, ContextCompat.getColor(mContext, R.color.f6));
        }

        helper.setText(R.id.tv_day, item.getDay());
        helper.setText(R.id.tv_month, item.getMonth());
        // The week value gets the 周 prefix; for example, a week value of 一 shows as 周一.
        helper.setText(R.id.tv_week, "周" + item.getWeek());
    }
}
