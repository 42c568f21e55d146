package com.quadatia.app.mine.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseDialog;

public class UploadSuccessDialog extends BaseDialog {

    public UploadSuccessDialog(Context context) {
        super(context, R.layout.dialog_identify_success);
        setWindowParam(0.8f,-2,Gravity.CENTER,0);
        // The back key no longer closes the dialog, so the user must press sure and leave the
        // screen.
        setCancelable(false);
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            ((Activity)mContext).finish();
        });
    }

    @Override
    public void initData() {

    }
}
