/*
 * Binds each QuotationInfo to a row of the plain quote list. HqView draws the quote, and the row
 * tag holds last minus lastclose; for example, 1.25 - 1.20 gives 0.05, a rise.
 */
package com.quadatia.app.quotation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.app.view.HqView;
import com.quadatia.entity.QuotationInfo;

public class QuotationAdapter extends BaseQuickAdapter<QuotationInfo, BaseViewHolder> {

    public QuotationAdapter() {
        super(R.layout.item_quotation, null);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, QuotationInfo item) {
        HqView hqView = viewHolder.getView(R.id.hq);
        hqView.setHQ(item);
        // Both prices are strings. Float.parseFloat throws NumberFormatException on text that is
        // not a number and NullPointerException on null.
        final float lastClose = Float.parseFloat(item.lastclose);
        final float last = Float.parseFloat(item.last);

        float targetColor = last - lastClose;
        viewHolder.itemView.setTag(targetColor);
    }
}
