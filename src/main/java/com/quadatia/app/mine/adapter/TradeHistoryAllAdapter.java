/*
 * Fills the same row layout as the order history list, but from TradeHistory records. The symbol
 * loses its dashes for the category lookup, and open and close times are shown as given. Swap is
 * added with its own sign and color, and a close-reason tag is read from the comment text. The
 * type given at construction shows ll_g only for 0 and picks the same cmd-to-direction rule: type
 * 1 treats cmd 2 and 4 as buy-up, any other type only cmd 0.
 */
package com.quadatia.app.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.entity.CategoryInfo;
import com.quadatia.entity.TradeHistory;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.FloatUtils;
import com.quadatia.util.RedGreenColorUtils;

public class TradeHistoryAllAdapter extends BaseQuickAdapter<TradeHistory, BaseViewHolder> {

    /**
     * Fixed at construction; it controls ll_g visibility and the cmd mapping below.
     */
    private int type;

    public TradeHistoryAllAdapter(int type) {
        super(R.layout.item_trade_history, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeHistory item) {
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
        TextView tv_swap = helper.getView(R.id.tv_swap);
        LinearLayout ll_g = helper.getView(R.id.ll_g);
        ImageView ivType = helper.getView(R.id.iv_type);
        TextView tvTag = helper.getView(R.id.tv_tag);

        if (type == 0) {
            ll_g.setVisibility(View.VISIBLE);
        } else {
            ll_g.setVisibility(View.GONE);
        }
        //当前产品信息
        CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(item.getSymbol().replace("-", ""));
        // A symbol with no category info is shown alone, its prices with two decimals, so a
        // recycled view keeps nothing of the trade it showed before.
        {
            //计算规则所需
            int multiNumber = null != categoryInfo ? Integer.valueOf(categoryInfo.decimalCount) : 2;
            // The symbol and category name are joined with no separator.
            tv_name.setText(null != categoryInfo ? item.getSymbol() + categoryInfo.name : item.getSymbol());

            tv_open_price.setText(FloatUtils.format(multiNumber, item.getOpenPrice()));
            // The times are shown exactly as the record holds them, with no date formatting.
            tv_open_date.setText(item.getOpenTime());
            tv_close_price.setText(FloatUtils.format(multiNumber, item.getClosePrice()));
            tv_close_date.setText(item.getCloseTime());


            // Plain double division with no formatter, so 150 shows as "1.5" and 100 as "1.0",
            // followed by the analyse_hand unit string.
            tv_volume.setText(item.getVolume() / 100.0 + mContext.getString(R.string.analyse_hand));

            tv_order.setText(mContext.getString(R.string.order_detail_order_num) + ":" + item.getTicket());

            //隔夜利息
            if (item.getSwaps() >= 0) {
                tv_swap.setText("+" + item.getSwaps());
                tv_swap.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.RED));
            } else {
                tv_swap.setText(item.getSwaps() + "");
                tv_swap.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.GREEN));
            }

            //止盈止损强平
            tvTag.setText("");
            if (!TextUtils.isEmpty(item.getComment())) {
                if (item.getComment().contains("tp")) {
                    tvTag.setText(mContext.getString(R.string.zy));
                } else if (item.getComment().contains("sl")) {
                    tvTag.setText(mContext.getString(R.string.zs));
                } else if (item.getComment().contains("so")) {
                    tvTag.setText(mContext.getString(R.string.qp));
                } else {
                    tvTag.setText("");
                }
            }

            //买跌买涨
            if (type == 1) {
                // With type 1, cmd 2 or 4 is buy-up with the red background and anything else is
                // buy-down with the green background.
                if (item.getCmd() == 2 || item.getCmd() == 4) {
                    tv_type.setText(mContext.getString(R.string.buy_up));
                    tv_type.setBackgroundResource(RedGreenColorUtils.RED_BG);
                } else {
                    tv_type.setText(mContext.getString(R.string.buy_down));
                    tv_type.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
                }
            } else {
                // With any other type, only cmd 0 is buy-up; every other cmd shows buy-down.
                if (item.getCmd() == 0) {
                    tv_type.setText(mContext.getString(R.string.buy_up));
                    tv_type.setBackgroundResource(RedGreenColorUtils.RED_BG);
                } else {
                    tv_type.setText(mContext.getString(R.string.buy_down));
                    tv_type.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
                }
            }

            // Zero profit counts as a gain and shows red with a plus; a loss gets no added sign
            // and is green.
            if (item.getProfit() >= 0) {
                tv_profit.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.RED));
                tv_profit.setText("+" + FloatUtils.formatWithComma(item.getProfit()));
            } else {
                tv_profit.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.GREEN));
                tv_profit.setText(FloatUtils.formatWithComma(item.getProfit()));
            }
        }

    }
}
