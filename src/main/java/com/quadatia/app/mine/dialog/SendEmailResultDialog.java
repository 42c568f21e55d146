package com.quadatia.app.mine.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseDialog;

public class SendEmailResultDialog extends BaseDialog {

    TextView tv_email;

    public SendEmailResultDialog(Context context) {
        super(context, R.layout.dialog_send_email_result);
        setWindowParam(0.8f,-2,Gravity.CENTER,0);
    }

    @Override
    public void initView() {
        tv_email = findViewById(R.id.tv_email);
        TextView tv_sure = findViewById(R.id.tv_sure);

        // The cast inside requires an Activity context, otherwise the tap throws
        // ClassCastException.
        tv_sure.setOnClickListener(v -> {
            dismiss();
            ((Activity)mContext).finish();
        });
    }

    /**
     * tv_email is bound in initView, so call this only after the views exist.
     */
    public void setEmail(String email) {
        tv_email.setText(email);
    }

    @Override
    public void initData() {

    }
}
