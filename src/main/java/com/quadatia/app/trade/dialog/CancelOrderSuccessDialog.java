/*
 * Dialog with three buttons: buy-up and buy-down report cmd 0 and 1 to the OnBuyClick set by
 * setOnBuyClick, while tv_sure reports nothing.
 */
package com.quadatia.app.trade.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseDialog;

public class CancelOrderSuccessDialog extends BaseDialog implements View.OnClickListener {

    private OnBuyClick onBuyClick;

    public void setOnBuyClick(OnBuyClick onBuyClick) {
        this.onBuyClick = onBuyClick;
    }

    public CancelOrderSuccessDialog(Context context) {
        super(context, R.layout.dialog_cancel_order_success);
        setWindowParam(0.8f,-2,Gravity.CENTER,0);
    }

    @Override
    public void initView() {

        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_buy_up).setOnClickListener(this);
        findViewById(R.id.tv_buy_down).setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.tv_sure:
                break;

            case R.id.tv_buy_up:
                if (onBuyClick != null) {
                    onBuyClick.onBuy(0);
                }
                break;

            case R.id.tv_buy_down:
                if (onBuyClick != null) {
                    onBuyClick.onBuy(1);
                }
                break;
        }

        // Reached after every case, so all three buttons close the dialog whether or not a
        // listener is set.
        dismiss();

    }


    public interface OnBuyClick{
        void onBuy(int cmd);
    }
}
