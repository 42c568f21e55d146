/*
 * Renders fund transaction records as rows. The transaction type chooses which amount field, type
 * label and platform text appear. The record state, plus for submitted deposits the record's age
 * measured against the app's server time, chooses the status text. A cancel control is shown only
 * for submitted records that are not deposits, and taps on it go to the optional listener set
 * through setOnCancelLisntener.
 */
package com.quadatia.app.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quadatia.app.R;
import com.quadatia.app.TheApplication;
import com.quadatia.entity.QueryFund;
import com.quadatia.util.DateUtil;
import com.quadatia.util.FloatUtils;

public class MoneyFlowAdapter extends BaseQuickAdapter<QueryFund, BaseViewHolder> {
    /**
     * Receives the record whose cancel control was tapped; it may stay null, and then taps do
     * nothing.
     */
    public onCancelLisntener onCancelLisntener;

    public void setOnCancelLisntener(MoneyFlowAdapter.onCancelLisntener onCancelLisntener) {
        this.onCancelLisntener = onCancelLisntener;
    }

    public interface onCancelLisntener {
        void onCancel(QueryFund queryFund);
    }

    public MoneyFlowAdapter() {
        super(R.layout.item_money_flow, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryFund item) {
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_dollar = helper.getView(R.id.tv_dollar);
        TextView tv_platform = helper.getView(R.id.tv_platform);
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_order_number = helper.getView(R.id.tv_order_number);
        TextView tv_cancel = helper.getView(R.id.tv_cancel);

        String amount;
        // "Deposit" and "Withdraw" show the status line and the payment platform name. Any other
        // type hides the status, labels the row as a deposit, uses the payment amount and picks
        // the platform text by kind.
        if (item.getTransactionType().equals("Deposit")) {
            tv_status.setVisibility(View.VISIBLE);
            tv_type.setText(mContext.getString(R.string.deposit));
            amount = FloatUtils.format(item.getDepositAmount());

            tv_platform.setText(item.getPayPlatformName());
        } else if (item.getTransactionType().equals("Withdraw")) {
            tv_status.setVisibility(View.VISIBLE);
            tv_type.setText(mContext.getString(R.string.withdraw));
            amount = FloatUtils.format(item.getWithdrawAmount());

            tv_platform.setText(item.getPayPlatformName());
        } else {
            tv_status.setVisibility(View.GONE);
            tv_type.setText(mContext.getString(R.string.deposit));
            amount = FloatUtils.format(item.getPaymentAmount());
            // Kinds 1 to 6 each map to their own string resource; any other kind clears the text
            // so a recycled row keeps no earlier label.
            if (item.getKind() == 1) {
                tv_platform.setText(mContext.getString(R.string.flow_code1));
            } else if (item.getKind() == 2) {
                tv_platform.setText(mContext.getString(R.string.flow_code2));
            } else if (item.getKind() == 3) {
                tv_platform.setText(mContext.getString(R.string.flow_code3));
            } else if (item.getKind() == 4) {
                tv_platform.setText(mContext.getString(R.string.flow_code4));
            } else if (item.getKind() == 5) {
                tv_platform.setText(mContext.getString(R.string.flow_code5));
            } else if (item.getKind() == 6) {
                tv_platform.setText(mContext.getString(R.string.flow_code6));
            } else {
                tv_platform.setText("");
            }
        }
        // Hidden first so a recycled view drops the cancel control of an earlier row; only the
        // submitted non-deposit branch below shows it again.
        tv_cancel.setVisibility(View.GONE);

        // The amount passes through two formatters: FloatUtils.format on the raw number above,
        // then comma grouping here.
        tv_dollar.setText(FloatUtils.formatWithComma(amount));
        tv_date.setText(item.getCreateTime());
        tv_order_number.setText(mContext.getString(R.string.flow_order) + "：" + item.getId());
        // States are matched exactly and case-sensitively; anything other than "Submited" or
        // "Finished" shows as failed.
        if (item.getState().equals("Submited")) {
            //充值记录 判断时间
            if (item.getTransactionType().equals("Deposit")) {
                //大于2小时即为关闭
                if ((TheApplication.serverTime - DateUtil.dateToStamp2(item.getCreateTime())) > 2 * 60 * 60) {
                    tv_status.setText(mContext.getString(R.string.trade_close));
                } else {
                    tv_status.setText(mContext.getString(R.string.trade_apply));
                }
            } else {
                tv_status.setText(mContext.getString(R.string.trade_apply));
                tv_cancel.setVisibility(View.VISIBLE);
            }

        } else if (item.getState().equals("Finished")) {
            tv_status.setText(mContext.getString(R.string.flow_success));
        } else {
            tv_status.setText(mContext.getString(R.string.trade_fail));
        }
        // Bound again on every convert, even while the control is hidden, so a tap reports the
        // item most recently bound to this view.
        tv_cancel.setOnClickListener(view -> {
            if (null != onCancelLisntener) {
                onCancelLisntener.onCancel(item);
            }
        });

    }
}
