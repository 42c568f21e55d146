/*
 * Binds each Video to an item_video card showing a cover image with a placeholder, the title and
 * the duration. A tap sends an analytics event carrying the adapter's category id and the video's
 * id. It then opens VideoPlayActivity with the whole Video, so the player needs no further fetch.
 */
package com.quadatia.app.learning.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.app.learning.activity.VideoPlayActivity;
import com.quadatia.entity.Video;
import com.quadatia.util.GlideUtil;
import com.quadatia.util.MobclickAgentUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Video cards of one category; a tap logs the category and plays the video.
 */
public class InvestLearningVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    private final String catId;
    private final String eventId;

    public InvestLearningVideoAdapter(String catId) {
        // The public constructor fixes the event id to "40003"; a subclass passes its own through
        // the protected one.
        this(catId, "40003");
    }

    /** For the same cards elsewhere, whose taps are logged under another event. */
    protected InvestLearningVideoAdapter(String catId, String eventId) {
        super(R.layout.item_video, null);
        this.catId = catId;
        this.eventId = eventId;
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        ImageView iv = helper.getView(R.id.iv);
        GlideUtil.load(mContext, iv, item.getImgurl(), R.drawable.default_headline);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_duration, item.getDuration());
        // The listener is set again on every bind, so a recycled card opens the video it now shows
        // and not the one it held before.
        helper.itemView.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("catid", catId);
            map.put("id", item.getId());
            MobclickAgentUtil.onEvent(mContext, eventId, map);
            VideoPlayActivity.startActivity(mContext, item);
        });
    }
}
