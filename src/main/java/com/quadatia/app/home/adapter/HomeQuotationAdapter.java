/*
 * Binds QuotationInfo items to item_quotation_home rows. The quote is passed to HqViewHome, and
 * the price change is stored as the row's tag.
 */
package com.quadatia.app.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.app.view.HqViewHome;
import com.quadatia.entity.QuotationInfo;

public class HomeQuotationAdapter extends BaseQuickAdapter<QuotationInfo, BaseViewHolder> {

    public HomeQuotationAdapter() {
        super(R.layout.item_quotation_home, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuotationInfo info) {
        HqViewHome hq = helper.getView(R.id.hq);
        hq.setHQ(info);

        // Both strings are parsed as floats. The tag holds last minus lastclose; for example, last
        // 1.25 and lastclose 1.20 give about 0.05 as a Float.
        float lastClose = Float.parseFloat(info.lastclose);
        float lastPrice = Float.parseFloat(info.last);
        float diff = lastPrice - lastClose;
        helper.itemView.setTag(diff);
    }
}
