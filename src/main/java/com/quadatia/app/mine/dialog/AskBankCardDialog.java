/*
 * Confirmation dialog with two buttons: cancel just closes it, while the tv_indentify button opens
 * UpdateBankCardActivity through its static startActivity helper with the argument 0 and then
 * closes.
 */
package com.quadatia.app.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseDialog;
import com.quadatia.app.mine.activity.UpdateBankCardActivity;

public class AskBankCardDialog extends BaseDialog implements View.OnClickListener {


    public AskBankCardDialog(Context context) {
        super(context, R.layout.dialog_ask_bankcard);
        setWindowParam(0.8f,-2,Gravity.CENTER,0);
    }

    @Override
    public void initView() {
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_identify = findViewById(R.id.tv_indentify);
        tv_cancel.setOnClickListener(this);
        tv_identify.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // Both buttons share this listener, so the view id picks the branch; a click from any
        // other view does nothing.
        int id = view.getId();
        if(id == R.id.tv_cancel) {
            dismiss();
        } else if(id == R.id.tv_indentify) {
            UpdateBankCardActivity.startActivity(getContext(),0);
            dismiss();
        }
    }
}
