/*
 * A quote row shows one instrument's name, code, buy and sell prices, day high and low, and
 * spread, and opens its detail screen when tapped. setHQ looks up the instrument's category
 * through QuotationManager to get the decimal count, formats the fields with DecimalUtils and
 * colours the two prices by whether the last price is above or below the previous close. The
 * constructor's click handler reads mQuotationInfo, which only setHQ writes. setNubStyle is a
 * static helper that enlarges the tail of a formatted price.
 */
package com.quadatia.app.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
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
public class HqView extends LinearLayout {

    private TextView tv_name;

    private TextView tv_code;

    private TextView tv_spread;

    private TextView tv_price_down;

    private TextView tv_price_up;

    private TextView tv_price_low;

    private TextView tv_price_high;

    private QuotationInfo mQuotationInfo;

    /**
     * A click opens the detail screen for the last quotation setHQ showed and logs event
     * "10002" with its code and name. Clicks are ignored before setHQ.
     */
    public HqView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_hq, this, true);
        tv_name = findViewById(R.id.tv_name);
        tv_code = findViewById(R.id.tv_code);
        tv_spread = findViewById(R.id.tv_spread);
        tv_price_down = findViewById(R.id.tv_price_down);
        tv_price_up = findViewById(R.id.tv_price_up);
        tv_price_low = findViewById(R.id.tv_price_low);
        tv_price_high = findViewById(R.id.tv_price_high);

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
        // A null quote is ignored, and the current display stays.
        if (quotationInfo == null) return;
        // Any failure, such as an unknown category or an unparsable number, silently ends the
        // update and leaves the previous text. The name, the code and mQuotationInfo change last,
        // so a click always opens the code shown.
        try {
            CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(quotationInfo.code);
            // 小数位
            int decimalCount = Integer.parseInt(categoryInfo.decimalCount);
            // Both prices are parsed as float. For example, lastclose "100" and last "102" give a
            // change of 2 and a change percentage of 100 * 2 / 100 = 2.
            float fLstClose = Float.parseFloat(quotationInfo.lastclose);
            float fLastPrice = Float.parseFloat(quotationInfo.last);
            // 涨幅
            float fChange = fLastPrice - fLstClose;
            String sChange = DecimalUtils.format(decimalCount, String.valueOf(fChange));
            //涨幅百分比
            float fChangePercent = 100 * fChange / fLstClose;
            String sChangePercent = NumberUtils.format("0.00", fChangePercent);
            //买入
            String sBuy = quotationInfo.buy;
            //卖出
            String sSell = quotationInfo.sell;
            //点差
            int spreadFormat = 1;
            String spread = quotationInfo.spread;
            // The spread is multiplied by 10 to the power of the decimal count minus 1. With 3
            // decimals, a spread of "0.004" becomes 100 * 0.004, about 0.4, which is then
            // formatted with one decimal after the spread label.
            String temp = "" + Math.pow(10, (Integer.parseInt(categoryInfo.decimalCount) - 1)) * Double.parseDouble(spread);


            String sSpread = getContext().getString(R.string.spread) + DecimalUtils.format(spreadFormat, temp);
            tv_spread.setText(sSpread);
            // Buy goes into tv_price_down and sell into tv_price_up, both formatted with the
            // category's decimal count.
            tv_price_down.setText(DecimalUtils.format(decimalCount, sBuy));
            tv_price_up.setText(DecimalUtils.format(decimalCount, sSell));
            tv_price_high.setText(getContext().getString(R.string.quo_detail_high) + DecimalUtils.format(decimalCount, quotationInfo.high));
            tv_price_low.setText(getContext().getString(R.string.quo_detail_low) + DecimalUtils.format(decimalCount, quotationInfo.low));
            tv_name.setText(quotationInfo.name);
            tv_code.setText(quotationInfo.code);
            mQuotationInfo = quotationInfo;
            // When the price is unchanged (fChange exactly 0), both branches are skipped, so the
            // two prices keep whatever colour they had before.
            if (fChange > 0) {
                tv_price_down.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
                tv_price_up.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
            } else if (fChange < 0) {
                tv_price_down.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
                tv_price_up.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
            }

        } catch (Exception ex) {
        }
    }


    /**
     * The price is formatted with DecimalUtils, and then the last decimalCount + 1 characters are
     * scaled by 1.2. For "1234.56" with decimalCount 2, the span runs from index 4 to 7 and covers
     * ".56". The start index must not be negative, so the formatted text needs at least
     * decimalCount + 1 characters.
     */
    public static SpannableString setNubStyle(String price, int decimalCount) {
        price = DecimalUtils.format(decimalCount, price);
        SpannableString spannableString = new SpannableString(price);
        spannableString.setSpan(new RelativeSizeSpan(1.2f), price.length() - decimalCount - 1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
