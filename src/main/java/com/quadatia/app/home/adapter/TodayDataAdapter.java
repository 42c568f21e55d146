/*
 * Renders TodayData items into item_today_data rows in one of two forms chosen by item.type. Type
 * 1 is an indicator row with published, previous and forecast values, a long/short label and a
 * rating from idx_relevance. Type 2 is an event row with a description, time and rating from
 * importance. The flag is found by looking up a Chinese country name in a map built in the
 * constructor.
 */
package com.quadatia.app.home.adapter;

import android.text.TextUtils;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.entity.TodayData;

import java.util.HashMap;

public class TodayDataAdapter extends BaseQuickAdapter<TodayData, BaseViewHolder> {

    /**
     * Country names matched by index with the drawable IDs in values.
     */
    private String[] keys = {"澳大利亚", "德国", "法国", "韩国", "加拿大", "美国", "欧元区", "日本", "瑞士", "台湾", "希腊", "西班牙", "香港", "新加坡", "新西兰", "意大利", "英国", "中国"};
    private Integer[] values = {
            R.drawable.aodaliya, R.drawable.deguo, R.drawable.faguo, R.drawable.hanguo, R.drawable.jianada, R.drawable.meiguo, R.drawable.ouyuanqu,
            R.drawable.riben, R.drawable.ruishi, R.drawable.taiwan, R.drawable.xina, R.drawable.xibanya, R.drawable.xianggang, R.drawable.xinjiapo,
            R.drawable.xinxilan, R.drawable.yidali, R.drawable.yingguo, R.drawable.zhongguo};
    /**
     * Maps country name to flag drawable ID, built once in the constructor.
     */
    private HashMap<String, Integer> map;

    public TodayDataAdapter() {
        super(R.layout.item_today_data, null);
        map = new HashMap<>();
        // Pairs keys[i] with values[i], so both arrays must stay the same length and order.
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, TodayData item) {
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        // Type 1 shows the llFinanceCalenderNoEvent view and type 2 hides it. Any other type
        // changes nothing in the row.
        if (item.type == 1) {
            helper.setVisible(R.id.llFinanceCalenderNoEvent, true);
            helper.setText(R.id.tvFinanceCalenderTitle, item.title);

            // A published value of "0" is treated like an empty one and shows "--".
            helper.setText(R.id.tvFinanceJieGuo, "公布:" + (!TextUtils.isEmpty(item.actual_price) && !"0".equals(item.actual_price) ? item.actual_price : "--"));
            helper.setText(R.id.tvFinanceQianZhi, "前值:" + (TextUtils.isEmpty(item.previous_price) ? "--" : item.previous_price));
            helper.setText(R.id.tvFinanceYuCe, "预测:" + (!TextUtils.isEmpty(item.surver_price) ? item.surver_price : "--"));

            // tv_duokong is shown with the affect text only when that text contains 多 or 空;
            // otherwise it is hidden.
            if (!item.affect.contains("多") && !item.affect.contains("空")) {
                helper.setVisible(R.id.tv_duokong, false);
            } else {
                helper.setVisible(R.id.tv_duokong, true);
                helper.setText(R.id.tv_duokong, item.affect);
            }

            try {
                // A country name missing from the map gives null. Unboxing that null throws, which
                // the catch absorbs, and the time and rating lines after it are skipped as well.
                helper.setImageResource(R.id.ivCountry, map.get(item.country_cn));
                // Characters 11 to 15 are the HH:mm of a "yyyy-MM-dd HH:mm:ss" shaped string; for
                // example, a time part of 14:30:00 shows as 14:30.
                helper.setText(R.id.tvFinanceCalenderTime, item.stime.substring(11, 16));
                // idx_relevance is a numeric string; a value that does not parse throws into the
                // same catch.
                ratingBar.setRating(Float.parseFloat(item.idx_relevance));

            } catch (Exception e) {
            }

        } else if (item.type == 2) {
            // Event rows have no long/short label, so tv_duokong is hidden as well.
            helper.setVisible(R.id.llFinanceCalenderNoEvent, false);
            helper.setText(R.id.tvFinanceCalenderTitle, item.event_desc);
            helper.setVisible(R.id.tv_duokong, false);
            try {
                // The same 11 to 16 slice takes HH:mm from event_time.
                helper.setText(R.id.tvFinanceCalenderTime, item.event_time.substring(11, 16));
                // This uses item.country, not country_cn, as the lookup key for the flag.
                helper.setImageResource(R.id.ivCountry, map.get(item.country));
                ratingBar.setRating(Float.parseFloat(item.importance));
            } catch (Exception e) {
            }
        }
    }

}
