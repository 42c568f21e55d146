package com.quadatia.app.news.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.entity.StrategyCategory;

/**
 * The categories of one strategy tab; one is checked at a time, and checking another tells the
 * listener.
 */
public class StrategyCategoryAdapter extends BaseQuickAdapter<StrategyCategory, BaseViewHolder> {

    private int checkedPosition;
    private OnCategoryCheckListener onCategoryCheckListener;

    public StrategyCategoryAdapter() {
        super(R.layout.item_strategy_category, null);
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        notifyDataSetChanged();
    }

    public void setOnCategoryCheckListener(OnCategoryCheckListener onCategoryCheckListener) {
        this.onCategoryCheckListener = onCategoryCheckListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, StrategyCategory item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, position == checkedPosition ? R.color.colorPrimary : R.color.f6));
        helper.itemView.setOnClickListener(v -> {
            if (position == checkedPosition) {
                return;
            }
            setCheckedPosition(position);
            if (onCategoryCheckListener != null) {
                onCategoryCheckListener.onCategoryCheck(item);
            }
        });
    }

    public interface OnCategoryCheckListener {
        void onCategoryCheck(StrategyCategory category);
    }
}
