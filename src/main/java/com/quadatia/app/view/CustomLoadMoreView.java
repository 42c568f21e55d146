package com.quadatia.app.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.quadatia.app.R;

/**
 * List footer: a spinner while the next page loads, a retry text when it failed, an end text once
 * there are no more pages.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.pb_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.tv_load_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.tv_load_end;
    }
}
