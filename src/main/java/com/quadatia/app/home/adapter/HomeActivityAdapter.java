/*
 * Shows Banner images in item_home_activity rows that are each sized to half the screen width.
 * Each row loads its image through GlideUtil with default_headline as the fallback, and a tap
 * opens H5Activity with the banner's name and click URL.
 */
package com.quadatia.app.home.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.app.base.H5Activity;
import com.quadatia.entity.Banner;
import com.quadatia.util.GlideUtil;
import com.quadatia.util.ScreenUtil;

public class HomeActivityAdapter extends BaseQuickAdapter<Banner, BaseViewHolder> {
    public HomeActivityAdapter() {
        super(R.layout.item_home_activity, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Banner item) {
        ImageView iv = helper.getView(R.id.iv);
        GlideUtil.load(mContext, iv, item.getImgurl(), R.drawable.default_headline);

        // The cast assumes the row's layout params come from RecyclerView. The width is half the
        // screen; for example, a 1080 px wide screen gives 540 px rows.
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        p.width = ScreenUtil.getScreenWidth(mContext) / 2;
        // This is needed so that the changed width in the existing params takes effect.
        helper.itemView.requestLayout();

        helper.itemView.setOnClickListener(v -> {
            H5Activity.startActivity(mContext, item.getName(), item.getClickurl());
        });
    }
}
