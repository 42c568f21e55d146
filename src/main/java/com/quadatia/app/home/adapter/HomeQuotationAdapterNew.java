/*
 * Binds QuotationInfo items to item_quotation_home_new rows. Each HqViewHomeNew is sized to three
 * eighths of the screen width and given the quote, plus the long/short entry found in
 * TheApplication.duoKongBeanMap under the quote code. The change from lastclose to last is stored
 * as the row's tag.
 */
package com.quadatia.app.home.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.app.view.HqViewHomeNew;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.util.ScreenUtil;

public class HomeQuotationAdapterNew extends BaseQuickAdapter<QuotationInfo, BaseViewHolder> {

    public HomeQuotationAdapterNew() {
        super(R.layout.item_quotation_home_new, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuotationInfo info) {
        HqViewHomeNew hq = helper.getView(R.id.hq);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hq.getLayoutParams();
        // Multiplying before dividing keeps the integer maths exact; for example, 1080 * 3 / 8
        // gives 405 px.
        layoutParams.width = ScreenUtil.getScreenWidth(mContext) * 3 / 8;
        hq.requestLayout();
        hq.setHQ(info);
        // If the map is null or the code is empty, null is passed. This clears any long/short data
        // a reused view may still hold. A code missing from the map also yields null.
        if (TheApplication.duoKongBeanMap != null && !TextUtils.isEmpty(info.code)) {
            hq.setDuokong(TheApplication.duoKongBeanMap.get(info.code));
        } else {
            hq.setDuokong(null);
        }
        // The tag holds last minus lastclose as a Float; for example, 7.5 and 7.2 give about 0.3.
        float lastClose = Float.parseFloat(info.lastclose);
        float lastPrice = Float.parseFloat(info.last);
        float diff = lastPrice - lastClose;
        helper.itemView.setTag(diff);
    }
}
