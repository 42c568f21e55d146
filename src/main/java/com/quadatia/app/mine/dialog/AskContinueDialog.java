package com.quadatia.app.mine.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseDialog;

/**
 * Cancelling also finishes the host, so this dialog must be built with an Activity context or the
 * cast in onClick fails.
 */
public class AskContinueDialog extends BaseDialog implements View.OnClickListener {


    public AskContinueDialog(Context context) {
        super(context, R.layout.dialog_ask_continue);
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
        int id = view.getId();
        if(id == R.id.tv_cancel) {
            // Dismiss before finishing so the dialog window is not left on a finishing activity.
            dismiss();
            ((Activity)mContext).finish();
        } else if(id == R.id.tv_indentify) {
            // Continuing only closes the dialog, and the host activity stays.
            dismiss();
        }
    }
}
