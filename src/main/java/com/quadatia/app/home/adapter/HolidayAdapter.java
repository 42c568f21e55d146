/*
 * Binds Cjrl result entries to item_holiday rows. Each row shows the event name, a flag image
 * loaded by lower-cased country code, and labelled actual, previous and consensus values. Unlike
 * the calendar adapters, it sets no time or rating.
 */
package com.quadatia.app.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.entity.Cjrl;
import com.quadatia.util.GlideUtil;

public class HolidayAdapter extends BaseQuickAdapter<Cjrl.ValueDTO.ResultListDTO, BaseViewHolder> {
    public HolidayAdapter() {
        // No initial list is given; items arrive later through the base adapter.
        super(R.layout.item_holiday, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cjrl.ValueDTO.ResultListDTO item) {
        ImageView country = helper.getView(R.id.ivCountry);
        helper.setText(R.id.tv_name, item.getEvent());
        // The country code is lower-cased to build the image name; for example, GB gives gb.png.
        // The fallback drawable argument is 0.
        String url = "https://www.mitrade.com/static/img/country/" + item.getCountryCode().toLowerCase() + ".png";
        GlideUtil.load(mContext, country, url, 0);
        // Each value is shown after its localized label, and both null and "" become "--".
        helper.setText(R.id.tvFinanceJieGuo, mContext.getString(R.string.actual)+(TextUtils.isEmpty(item.getActual()) ? "--" : item.getActual()));
        helper.setText(R.id.tvFinanceQianZhi,  mContext.getString(R.string.previous)+(TextUtils.isEmpty(item.getPrevious()) ? "--" : item.getPrevious()));
        helper.setText(R.id.tvFinanceYuCe,  mContext.getString(R.string.consensus)+(TextUtils.isEmpty(item.getConsensus()) ? "--" : item.getConsensus()));
    }
}
