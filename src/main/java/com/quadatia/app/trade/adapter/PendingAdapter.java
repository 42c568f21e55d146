/*
 * Renders pending orders as expandable rows: convert fills symbol, prices, volume and a direction
 * badge from the symbol's CategoryInfo, and shows the function panel only for items held in
 * expandList. Tapping a row toggles that item in expandList and rebinds every row. The cancel
 * button is routed through BaseQuickAdapter's child-click listener, and the detail button opens
 * the quotation screen for the symbol.
 */
package com.quadatia.app.trade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.app.quotation.activity.QuotationDetailActivity;
import com.quadatia.entity.CategoryInfo;
import com.quadatia.entity.tradebean.OrderData;
import com.quadatia.manager.QuotationManager;
import com.quadatia.util.Arith;
import com.quadatia.util.FloatUtils;
import com.quadatia.util.RedGreenColorUtils;

import java.util.ArrayList;
import java.util.List;

public class PendingAdapter extends BaseQuickAdapter<OrderData, BaseViewHolder> {

    /**
     * Items whose function panel is open; lookups use List.contains and remove, so matching
     * follows OrderData.equals, and an entry leaves only when its row is tapped again.
     */
    private List<OrderData> expandList = new ArrayList<>();

    public PendingAdapter(List<OrderData> data) {
        super(R.layout.item_pending, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderData item) {

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_code = helper.getView(R.id.tv_code);
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_volume = helper.getView(R.id.tv_volume);
        TextView tv_open_price = helper.getView(R.id.tv_open_price);
        TextView tv_detail = helper.getView(R.id.tv_detail);
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        LinearLayout ll_fuc = helper.getView(R.id.ll_fuc);
        TextView tv_current_price = helper.getView(R.id.tv_current_price);

        if (expandList.contains(item)){
            ll_fuc.setVisibility(View.VISIBLE);
        }else{
            ll_fuc.setVisibility(View.GONE);
        }
        final CategoryInfo categoryInfo = QuotationManager.getCategoryByCode(item.symbol);
        if (categoryInfo!=null){
            int decimalsCount = Integer.valueOf(categoryInfo.decimalCount);

            tv_name.setText(categoryInfo.name);
            tv_code.setText(item.symbol);
            tv_open_price.setText(FloatUtils.format(decimalsCount,item.openPrice));
            tv_current_price.setText(FloatUtils.format(decimalsCount,item.closePrice));
            // Volume is divided by 100 for display, so 150 shows as 1.5 followed by the literal
            // unit character.
            tv_volume.setText(FloatUtils.format(Arith.div(item.volume,100.0)) + "手");

            // Pending types 2 and 4 get the buy-up label, red badge and red arrow; any other cmd
            // gets the buy-down label with green.
            if (item.cmd==2 || item.cmd==4){
                tv_type.setText(mContext.getString(R.string.buy_up));
                tv_type.setBackgroundResource(RedGreenColorUtils.RED_BG);
                iv_arrow.setImageResource(RedGreenColorUtils.RED_ARROW);
            }else{
                tv_type.setText(mContext.getString(R.string.buy_down));
                tv_type.setBackgroundResource(RedGreenColorUtils.GREEN_BG);
                iv_arrow.setImageResource(RedGreenColorUtils.GREEN_ARROW);
            }

        }

        // Registers tv_cancel so its clicks reach the listener set with
        // setOnItemChildClickListener, which receives the row position.
        helper.addOnClickListener(R.id.tv_cancel);
        tv_detail.setOnClickListener(view -> QuotationDetailActivity.startActivity(mContext,item.symbol));
        helper.itemView.setOnClickListener(view -> {
            if (expandList.contains(item)){
                expandList.remove(item);
            }else{
                expandList.add(item);
            }
            // A full refresh is needed because the panel visibility is decided only in convert.
            notifyDataSetChanged();
        });

    }
}
