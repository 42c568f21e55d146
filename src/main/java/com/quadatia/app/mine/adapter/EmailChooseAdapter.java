/*
 * Shows a list of email address strings, one per row, writing each string into the row's email
 * text view; it adds no click handling of its own.
 */
package com.quadatia.app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;

public class EmailChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EmailChooseAdapter() {
        super(R.layout.item_email_choose, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_email, item);
    }
}
