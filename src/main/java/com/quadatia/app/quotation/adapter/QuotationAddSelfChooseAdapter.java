/*
 * Binds quote rows for the add-to-own-choice screen. Each row has an icon that shows, and toggles,
 * whether its code is in SelfSpUtil's stored list. A tap removes or adds the code and shows a
 * toast, and only an add also logs an analytics event. Every row is then redrawn so all icons
 * match the stored list. As in the plain adapter, the row tag holds last minus lastclose.
 */
package com.quadatia.app.quotation.adapter;

import android.widget.ImageView;

import com.appsflyer.AppsFlyerLib;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.app.view.HqView;
import com.quadatia.entity.QuotationInfo;
import com.quadatia.util.SelfSpUtil;
import com.quadatia.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品adapter
 */

public class QuotationAddSelfChooseAdapter extends BaseQuickAdapter<QuotationInfo, BaseViewHolder> {

    public QuotationAddSelfChooseAdapter() {
        super(R.layout.item_quotation_add_self_choose, null);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, QuotationInfo item) {
        HqView hqView = viewHolder.getView(R.id.hq);
        ImageView imgAdd = viewHolder.getView(R.id.iv_add);
        // The icon reflects the stored list at bind time, so the row must be rebound after any
        // change to that list.
        if (SelfSpUtil.getSelf().contains(item.code)) {
            imgAdd.setImageResource(R.drawable.add_self_item_done);
        } else {
            imgAdd.setImageResource(R.drawable.add_self_item);
        }
        hqView.setHQ(item);
        imgAdd.setOnClickListener(view -> {
            // Membership is read again on click instead of being captured at bind time, so the
            // toggle follows the list as it is now.
            if (SelfSpUtil.getSelf().contains(item.code)) {
                ToastUtil.show(mContext.getString(R.string.del_self_suc));
                SelfSpUtil.deleteSelf(item.code);
            } else {
                ToastUtil.show(mContext.getString(R.string.add_self_suc));
                SelfSpUtil.addSelf(item.code);
                Map<String, Object> eventValue = new HashMap<>();
                // On an add, the event goes through AppsFlyerLib with an empty value map.
                AppsFlyerLib.getInstance().logEvent(mContext, "cm_optional_add", eventValue);
            }
            // A full refresh, rather than notifyItemChanged, rebinds every visible icon against
            // the updated list.
            notifyDataSetChanged();
        });
        final float lastClose = Float.parseFloat(item.lastclose);
        final float last = Float.parseFloat(item.last);

        float targetColor = last - lastClose;
        viewHolder.itemView.setTag(targetColor);
    }
}
