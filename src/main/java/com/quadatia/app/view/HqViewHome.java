/*
 * A compact quote tile shows one instrument's name, last price, change and change percentage, and
 * opens its detail screen when tapped. setHQ reads the decimal count from the instrument's
 * category through QuotationManager and computes the change against the previous close. It puts a
 * plus sign on rises and colours the three figures by direction, with an up or down arrow beside
 * the price. Clicks before the first successful setHQ do nothing because mQuotationInfo is still
 * null, and a click logs event "10002" with the quote's code and name.
 */
package com.quadatia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadatia.app.R;
import com.quadatia.app.quotation.activity.QuotationDetailActivity;
import com.quadatia.entity.CategoryInfo;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.DecimalUtils;
import com.quadatia.util.MobclickAgentUtil;
import com.quadatia.util.NumberUtils;
import com.quadatia.util.RedGreenColorUtils;

import java.util.HashMap;

/**
 * Title 行情布局<br>
 */
public class HqViewHome extends LinearLayout {

    private TextView tv_name;

    private TextView tv_percent;

    private TextView tv_price;

    private TextView tv_increase;

    private QuotationInfo mQuotationInfo;

    public HqViewHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_hq_home, this, true);

        tv_name = findViewById(R.id.tv_name);
        tv_price = findViewById(R.id.tv_price);
        tv_increase = findViewById(R.id.tv_increase);
        tv_percent = findViewById(R.id.tv_percent);

        setOnClickListener(v -> {
            if (mQuotationInfo != null) {
                QuotationDetailActivity.startActivity(context, mQuotationInfo.code);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("code", mQuotationInfo.code);
                hashMap.put("name", mQuotationInfo.name);
                MobclickAgentUtil.onEvent(getContext(), "10002", hashMap);
            }
        });
    }

    /**
     * 格式化 价格、涨幅、涨幅百分比
     */
    public void setHQ(QuotationInfo quotationInfo) {
        // A null quote is ignored, and the tile keeps its current text.
        if (quotationInfo == null) return;
        // A failed category lookup or parse ends the update silently. The labels and
        // mQuotationInfo then keep the previous quote.
        try {
            CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(quotationInfo.code);
            // 小数位
            int decimalCount = Integer.parseInt(categoryInfo.decimalCount);
            // Worked example: lastclose "100" and last "98" give fChange -2 and fChangePercent 100
            // * -2 / 100 = -2.
            float fLstClose = Float.parseFloat(quotationInfo.lastclose);
            float fLastPrice = Float.parseFloat(quotationInfo.last);
            // 涨幅
            float fChange = fLastPrice - fLstClose;
            String sChange = DecimalUtils.format(decimalCount, String.valueOf(fChange));

            //涨幅百分比
            float fChangePercent = 100 * fChange / fLstClose;
            String sChangePercent = NumberUtils.format("0.00", fChangePercent);

            // Only rises get a "+" prefix. A fall or no change adds nothing, so any minus sign
            // comes from the formatted value itself, and the percent text always ends with "%".
            String symbol = "";
            if (fChange > 0) {
                symbol = "+";
                sChange = symbol + sChange;
                sChangePercent = symbol + sChangePercent + "%";
            } else {
                sChangePercent = sChangePercent + "%";
            }

            tv_name.setText(quotationInfo.name);
            // The price shown is the last price, not buy or sell, formatted to the category's
            // decimal count.
            tv_price.setText(DecimalUtils.format(decimalCount, quotationInfo.last));


            tv_percent.setText(sChangePercent);
            tv_increase.setText(sChange);
            mQuotationInfo = quotationInfo;

            // When there is no change, neither branch runs, so the arrow and colours from the
            // previous quote remain.
            if (fChange > 0) {
                // The arrow depends on getIsRedGreen. A rise shows triangle_up_red when it is true
                // and triangle_up_green otherwise, and a fall shows triangle_down_green or
                // triangle_down_red. The text colours come from the RED and GREEN resources
                // whatever the flag.
                if (RedGreenColorUtils.getIsRedGreen()) {
                    tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_up_red, 0);
                } else {
                    tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_up_green, 0);
                }
                tv_percent.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
                tv_increase.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
                tv_price.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
            } else if (fChange < 0) {
                if (RedGreenColorUtils.getIsRedGreen()) {
                    tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_down_green, 0);
                } else {
                    tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_down_red, 0);
                }
                tv_percent.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
                tv_increase.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
                tv_price.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
            }

        } catch (Exception ex) {
        }
    }

}
