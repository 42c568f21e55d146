/*
 * Renders closed trade orders. The product name and decimal count come from QuotationManager by
 * the order's symbol, and prices, times, volume, ticket, a close-price label, a direction tag and
 * a colored profit are then filled in. The type given at construction shows the ll_g section only
 * for 0 and selects the direction rule. Type 1 reads cmd 2 and 4 as buy-up, and any other type
 * reads only cmd 0 as buy-up.
 */
package com.quadatia.app.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.entity.CategoryInfo;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.Arith;
import com.quadatia.util.DateUtil;
import com.quadatia.util.FloatUtils;
import com.quadatia.util.RedGreenColorUtils;

public class TradeHistoryAdapter extends BaseQuickAdapter<OrderData, BaseViewHolder> {

    /**
     * Fixed at construction; it controls both ll_g visibility and which cmd values count as
     * buy-up.
     */
    private int type;

    public TradeHistoryAdapter(int type) {
        super(R.layout.item_trade_history, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderData item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_order = helper.getView(R.id.tv_order);
        TextView tv_volume = helper.getView(R.id.tv_volume);
        TextView tv_profit = helper.getView(R.id.tv_profit);

        TextView tv_open_price = helper.getView(R.id.tv_open_price);
        TextView tv_open_date = helper.getView(R.id.tv_open_date);

        TextView tv_close_price = helper.getView(R.id.tv_close_price);
        TextView tv_close_price_tag = helper.getView(R.id.tv_close_price_tag);
        TextView tv_close_date = helper.getView(R.id.tv_close_date);
        LinearLayout ll_g = helper.getView(R.id.ll_g);

        if (type == 0) {
            ll_g.setVisibility(View.VISIBLE);
        } else {
            ll_g.setVisibility(View.GONE);
        }
        //当前产品信息
        CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(item.symbol);
        // A symbol unknown to QuotationManager is shown alone, its prices with two decimals, so a
        // recycled view keeps nothing of the order it showed before.
        {
            //计算规则所需
            int multiNumber = null != categoryInfo ? Integer.valueOf(categoryInfo.decimalCount) : 2;
            // The symbol and category name are joined with a dash so the name line reads as symbol
            // followed by product name.
            tv_name.setText(null != categoryInfo ? item.symbol + "—" + categoryInfo.name : item.symbol);

            tv_open_price.setText(FloatUtils.format(multiNumber, item.openPrice));
            tv_open_date.setText(DateUtil.format2yyMMddHHmmss(item.openTime));
            tv_close_price.setText(FloatUtils.format(multiNumber, item.closePrice));
            tv_close_date.setText(DateUtil.format2yyMMddHHmmss(item.closeTime));


            // Volume is held in hundredths: 150 is divided by 100.0 through Arith.div to 1.5
            // before formatting, and the analyse_hand unit string is appended.
            tv_volume.setText(FloatUtils.format(Arith.div(item.volume, 100.0)) + mContext.getString(R.string.analyse_hand));
            tv_order.setText(mContext.getString(R.string.order_detail_order_num) + ":" + item.ticket);

            //止损止盈
            if (item.closePrice == item.sl) {
                tv_close_price_tag.setText(mContext.getString(R.string.order_detail_stop_loss));
            } else if (item.closePrice == item.tp) {
                tv_close_price_tag.setText(mContext.getString(R.string.order_detail_stop_profit));
            }else {
                tv_close_price_tag.setText(mContext.getString(R.string.close_price));
            }
            //买跌买涨
            if (type == 1) {
                // With type 1, cmd 2 or 4 gives the red buy-up tag and every other cmd gives the
                // green buy-down tag.
                if (item.cmd == 2 || item.cmd == 4) {
                    tv_type.setText(mContext.getString(R.string.buy_up));
                    tv_type.setBackgroundResource(R.drawable.shape_common_red_solid_corner3);
                } else {
                    tv_type.setText(mContext.getString(R.string.buy_down));
                    tv_type.setBackgroundResource(R.drawable.shape_common_green_solid_corner3);
                }
            } else {
                // With any other type, only cmd 0 is buy-up; for example, cmd 1 or 2 shows
                // buy-down here.
                if (item.cmd == 0) {
                    tv_type.setText(mContext.getString(R.string.buy_up));
                    tv_type.setBackgroundResource(R.drawable.shape_common_red_solid_corner3);
                } else {
                    tv_type.setText(mContext.getString(R.string.buy_down));
                    tv_type.setBackgroundResource(R.drawable.shape_common_green_solid_corner3);
                }
            }

            // Zero counts as a gain and shows red with a plus sign. A loss gets no added sign and
            // is colored green.
            if (item.profit >= 0) {
                tv_profit.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.RED));
                tv_profit.setText("+" + FloatUtils.formatWithComma(item.profit));
            } else {
                tv_profit.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.GREEN));
                tv_profit.setText(FloatUtils.formatWithComma(item.profit));
            }
        }

    }
}
