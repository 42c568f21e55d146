/*
 * Lists payment methods with name, maximum limit and logo, and shows the iv_re image only on the
 * first row. It keeps one selected position, shown through the choose icon. Tapping a row's choose
 * icon tells the optional listener which payment was picked, stores that row's position and
 * redraws all rows so only one icon shows as chosen.
 */
package com.quadatia.app.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.entity.Payment;
import com.quadatia.util.GlideUtil;

public class PaymentAdapter extends BaseQuickAdapter<Payment, BaseViewHolder> {
    /**
     * Starts at 0, so the first row appears chosen before any tap; only a tap on a choose icon
     * changes it.
     */
    private int choosedPosition = 0;
    private OnChooseListener onChooseListener;

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public interface OnChooseListener {
        void onChoose(Payment payment);
    }

    public PaymentAdapter() {
        super(R.layout.item_payment, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Payment item) {
        ImageView iv_payment = helper.getView(R.id.iv_payment);
        ImageView iv_choose = helper.getView(R.id.iv_choose);

        helper.setText(R.id.tv_payment, item.getName());
        helper.setText(R.id.tv_limit, mContext.getString(R.string.limit_money) + item.getInMaximum() + mContext.getString(R.string.dollar));

        GlideUtil.load(mContext, iv_payment, "https://images.portal.example" + item.getPayLogo(), 0);
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.iv_re, true);
        } else {
            helper.setVisible(R.id.iv_re, false);
        }
        // Position comparison rather than item identity decides the icon, so the chosen mark
        // follows the row index.
        if (choosedPosition == helper.getLayoutPosition()) {
            iv_choose.setImageResource(R.drawable.de_payment_choose);
        } else {
            iv_choose.setImageResource(R.drawable.de_payment_default);
        }
        // The listener fires before the position is stored. The full redraw then resets every
        // other row to the default icon; for example, tapping row 2 clears the mark on row 0.
        iv_choose.setOnClickListener(view -> {
            if (null != onChooseListener) {
                onChooseListener.onChoose(item);
            }
            choosedPosition = helper.getLayoutPosition();
            notifyDataSetChanged();
        });
    }
}
