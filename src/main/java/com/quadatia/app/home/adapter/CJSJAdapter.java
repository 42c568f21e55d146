/*
 * Binds Cjrl result entries to item_today_data rows the same way CJRLAdapter does. The difference
 * is that the tv_duokong view in that layout is hidden on every bind. Rows show the title,
 * labelled actual, previous and consensus values with "--" for empty ones, a flag chosen by
 * country code, the hour and minute from DateUtil.addHour's result, and the impact rating.
 */
package com.quadatia.app.home.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.entity.Cjrl;
import com.quadatia.util.DateUtil;
import com.quadatia.util.GlideUtil;

public class CJSJAdapter extends BaseQuickAdapter<Cjrl.ValueDTO.ResultListDTO, BaseViewHolder> {
    public CJSJAdapter() {
        super(R.layout.item_today_data, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cjrl.ValueDTO.ResultListDTO item) {
        ImageView country = helper.getView(R.id.ivCountry);
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        helper.setText(R.id.tvFinanceCalenderTitle, item.getEvent());
        // This adapter never fills tv_duokong, so it is hidden for every row.
        helper.setVisible(R.id.tv_duokong, false);
        helper.setText(R.id.tvFinanceJieGuo, mContext.getString(R.string.actual)+(TextUtils.isEmpty(item.getActual()) ? "--" : item.getActual()));
        // Null and empty values both fall back to "--" after the localized label.
        helper.setText(R.id.tvFinanceQianZhi,  mContext.getString(R.string.previous)+(TextUtils.isEmpty(item.getPrevious()) ? "--" : item.getPrevious()));
        helper.setText(R.id.tvFinanceYuCe,  mContext.getString(R.string.consensus)+(TextUtils.isEmpty(item.getConsensus()) ? "--" : item.getConsensus()));
        // The image name is the country code in lower case plus .png; for example, JP becomes
        // jp.png.
        String url = "https://www.mitrade.com/static/img/country/" + item.getCountryCode().toLowerCase() + ".png";
        GlideUtil.load(mContext, country, url, 0);
        try {
            // Replacing T with a space gives DateUtil.addHour a date and a time separated by a
            // space, with an offset of 8 hours.
            String upDate = item.getDatetime().replace("T", " ");
            String d8 = DateUtil.addHour(upDate, 8);
            Log.i("MyLog", "d8=" + d8);
            // split[1] is the time part; its first two colon fields form HH:mm, so 21:00:00 shows
            // as 21:00.
            String[] split = d8.split(" ");
            String[] split1 = split[1].split(":");
            helper.setText(R.id.tvFinanceCalenderTime, split1[0] + ":" + split1[1]);

            // This sits inside the same try block, so a failure while formatting the time also
            // skips the rating.
            ratingBar.setRating(item.getImpactLevel());
        } catch (Exception e) {
        }
    }
}
