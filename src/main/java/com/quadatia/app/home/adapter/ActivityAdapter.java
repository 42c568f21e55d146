/*
 * Binds Banner items to item_activity rows: each row loads the banner image through GlideUtil,
 * with default_headline passed as the fallback drawable, and tapping the row opens H5Activity with
 * the banner's name and click URL.
 */
package com.quadatia.app.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.app.base.H5Activity;
import com.quadatia.entity.Banner;
import com.quadatia.util.GlideUtil;

public class ActivityAdapter extends BaseQuickAdapter<Banner, BaseViewHolder> {
    public ActivityAdapter() {
        // Starts with no data; the list is supplied later through the base adapter.
        super(R.layout.item_activity, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Banner item) {
        ImageView iv = helper.getView(R.id.iv);
        GlideUtil.load(mContext, iv, item.getImgurl(), R.drawable.default_headline);

        helper.itemView.setOnClickListener(v -> {
            H5Activity.startActivity(mContext, item.getName(), item.getClickurl());
        });
    }
}
