package com.quadatia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quadatia.app.R;

/**
 * Overlay laid over a screen's content: a spinner while loading, a tap-to-retry text after an
 * error, a no-data text, and hidden once the content is there. It starts in the loading state.
 */
public class LoadingView extends FrameLayout {

    private final View pbLoading;
    private final View tvError;
    private final View tvNoData;
    private OnRefreshListener onRefreshListener;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_loading, this, true);
        pbLoading = findViewById(R.id.pb_loading);
        tvError = findViewById(R.id.tv_error);
        tvNoData = findViewById(R.id.tv_no_data);
        setBackgroundResource(R.color.white);
        // Clickable in every state so touches never reach the content underneath.
        setClickable(true);
        tvError.setOnClickListener(v -> {
            showLoading();
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void showLoading() {
        show(pbLoading);
    }

    public void showError() {
        show(tvError);
    }

    public void showNoData() {
        show(tvNoData);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    private void show(View state) {
        pbLoading.setVisibility(state == pbLoading ? VISIBLE : GONE);
        tvError.setVisibility(state == tvError ? VISIBLE : GONE);
        tvNoData.setVisibility(state == tvNoData ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
