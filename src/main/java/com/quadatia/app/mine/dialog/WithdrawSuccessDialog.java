package com.quadatia.app.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseDialog;

/**
 * Shown once a withdrawal is applied for. Sure closes it; cancel asks to withdraw the application,
 * and the screen closes the dialog when that has gone through.
 */
public class WithdrawSuccessDialog extends BaseDialog {

    private OnClickListener onClickListener;

    public WithdrawSuccessDialog(Context context) {
        super(context, R.layout.dialog_ask_order);
        setWindowParam(0.8f, -2, Gravity.CENTER, 0);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_tips)).setText("出金申请已提交，请等待审核");
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setText("撤销申请");
        tvCancel.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onCancel();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.onSure();
            }
        });
    }

    @Override
    public void initData() {

    }

    public interface OnClickListener {
        void onSure();

        void onCancel();
    }
}
