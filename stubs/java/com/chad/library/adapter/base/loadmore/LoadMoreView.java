/*
 * Stand-in for LoadMoreView of the RecyclerView adapter helper library com.chad.library.adapter.base
 * (2.x API; not served by any registry here): the footer layout shown while the next page loads,
 * with a loading view, a fail view shown when the page failed and an end view shown when there are
 * no more pages.
 */
package com.chad.library.adapter.base.loadmore;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();

    public void convert(BaseViewHolder holder, boolean loadEnd, boolean loadFail) {
        holder.getView(getLoadingViewId()).setVisibility(loadEnd || loadFail ? View.GONE : View.VISIBLE);
        holder.getView(getLoadFailViewId()).setVisibility(loadFail ? View.VISIBLE : View.GONE);
        holder.getView(getLoadEndViewId()).setVisibility(loadEnd ? View.VISIBLE : View.GONE);
    }
}
