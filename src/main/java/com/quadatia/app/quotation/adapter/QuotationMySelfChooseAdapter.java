/*
 * Binds rows of the user's own-choice list. The last row is a placeholder that shows the add entry
 * in place of a quote. Real rows draw the quote in HqView and store last minus lastclose as the
 * row tag.
 */
package com.quadatia.app.quotation.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.app.view.HqView;
import com.quadatia.entity.QuotationInfo;

public class QuotationMySelfChooseAdapter extends BaseQuickAdapter<QuotationInfo, BaseViewHolder> {

    public QuotationMySelfChooseAdapter() {
        super(R.layout.item_quotation_my_self_choose, null);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, QuotationInfo item) {
        HqView hqView = viewHolder.getView(R.id.hq);
        LinearLayout llAdd = viewHolder.getView(R.id.ll_add);
        // The last row is the "add" placeholder entry
        if (viewHolder.getLayoutPosition() == getData().size() - 1) {
            llAdd.setVisibility(View.VISIBLE);
            hqView.setVisibility(View.GONE);
        } else {
            // llAdd is hidden here because a recycled view may come from the placeholder row,
            // where it was shown.
            llAdd.setVisibility(View.GONE);
            hqView.setVisibility(View.VISIBLE);
            hqView.setHQ(item);
            // Prices are parsed only for real rows, so the empty placeholder needs none. With
            // three quotes plus the placeholder, positions 0 to 2 parse and position 3 does not.
            final float lastClose = Float.parseFloat(item.lastclose);
            final float last = Float.parseFloat(item.last);

            float targetColor = last - lastClose;
            viewHolder.itemView.setTag(targetColor);
        }
    }
}
