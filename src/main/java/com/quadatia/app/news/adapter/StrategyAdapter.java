package com.quadatia.app.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.entity.New;

/**
 * Strategy rows: title, tags and time.
 */
public class StrategyAdapter extends BaseQuickAdapter<New, BaseViewHolder> {

    public StrategyAdapter() {
        super(R.layout.item_strategy, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, New item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_tag, item.getTags());
        helper.setText(R.id.tv_time, item.getCreated());
    }
}
