/*
 * Binds each announcement to a row showing its title and creation time; tapping a row opens the
 * news detail screen in its announcement mode with that item's id.
 */
package com.quadatia.app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.app.news.NewsDetailActivity;
import com.quadatia.entity.New;

public class AnnouncementAdapter extends BaseQuickAdapter<New, BaseViewHolder> {

    public AnnouncementAdapter() {
        // No initial list is passed, so rows come only from data the owner sets later.
        super(R.layout.item_announcement, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, New item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreated());
        helper.itemView.setOnClickListener(view -> {
            NewsDetailActivity.startActivityForAnnouncement(mContext, item.getId());
        });
    }
}
