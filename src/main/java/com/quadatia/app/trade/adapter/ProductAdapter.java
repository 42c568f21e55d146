/*
 * Shows each QuotationInfo as a single text row holding its name, for the list in
 * ChooseProductDialog.
 */
package com.quadatia.app.trade.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.entity.QuotationInfo;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<QuotationInfo, BaseViewHolder> {

    public ProductAdapter(List<QuotationInfo> data) {
        super(R.layout.item_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuotationInfo item) {

        helper.setText(R.id.tv_name,item.name);

    }
}
