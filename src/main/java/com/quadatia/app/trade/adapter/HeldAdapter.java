/*
 * Renders each open position as a list row: convert looks up the symbol's CategoryInfo through
 * QuotationManager and, when it is found, formats prices to that category's decimal count, volume
 * in hands, a direction badge and a coloured net profit. The adapter keeps no state of its own
 * beyond what BaseQuickAdapter holds, so each bind depends only on the OrderData item and the
 * current category table.
 */
package com.quadatia.app.trade.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.entity.CategoryInfo;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.Arith;
import com.quadatia.util.FloatUtils;
import com.quadatia.util.RedGreenColorUtils;

import java.util.List;

/**
 * Binds open positions to item_held rows. Rows whose symbol has no category info are left
 * blank.
 */
public class HeldAdapter extends BaseQuickAdapter<OrderData, BaseViewHolder> {

    public HeldAdapter(List<OrderData> data) {
        super(R.layout.item_held, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderData item) {

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_code = helper.getView(R.id.tv_code);
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_volume = helper.getView(R.id.tv_volume);
        TextView tv_profit = helper.getView(R.id.tv_profit);
        TextView tv_open_price = helper.getView(R.id.tv_open_price);
        TextView tv_current_price = helper.getView(R.id.tv_current_price);
        final CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(item.symbol);
        if (categoryInfo!=null){
            // decimalCount is a string, so a value that is not a whole number throws
            // NumberFormatException here and aborts the bind.
            int decimalsCount = Integer.valueOf(categoryInfo.decimalCount);

            tv_name.setText(categoryInfo.name);
            tv_code.setText(item.symbol);
            tv_open_price.setText(FloatUtils.format(decimalsCount,item.openPrice));
            tv_current_price.setText(FloatUtils.format(decimalsCount,item.closePrice));
            // Raw volume is divided by 100 before display, so a volume of 250 shows as 2.5
            // followed by the hand unit string.
            tv_volume.setText(FloatUtils.format(Arith.div(item.volume,100.0)) + mContext.getString(R.string.analyse_hand));
            // Only cmd 0 gets the buy-up label with the red badge; every other value gets the
            // buy-down label and the green badge.
            if (item.cmd == 0){
                tv_type.setText(mContext.getString(R.string.buy_up));
                tv_type.setBackgroundResource(RedGreenColorUtils.RED_BG);
            }else{
                tv_type.setText(mContext.getString(R.string.buy_down));
                tv_type.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
            }

            //显示盈利数据
            double profits = Arith.add(item.swaps, item.commission);
            // Net result is profit plus swaps plus commission; for example, profit 10, swaps -1.5
            // and commission -2 give 6.5, which shows as +6.5 in the red colour.
            profits = item.profit + profits;
            if (profits == 0){
                tv_profit.setTextColor(mContext.getResources().getColor(R.color.f9));
                tv_profit.setText(FloatUtils.formatWithComma(profits));
            }else if (profits>0){
                tv_profit.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.RED));
                tv_profit.setText("+" + FloatUtils.formatWithComma(profits));
            }else{
                tv_profit.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.GREEN));
                tv_profit.setText(FloatUtils.formatWithComma(profits));
            }

        } else {
            // a recycled row shows nothing of the position it showed before
            for (TextView tv : new TextView[]{tv_name, tv_code, tv_type, tv_volume, tv_profit, tv_open_price, tv_current_price}) {
                tv.setText("");
            }
            // Resource id 0 removes the badge background that an earlier bind may have set.
            tv_type.setBackgroundResource(0);
        }

    }
}
