/*
 * Shows a dialog, sized and centred through setWindowParam, that cannot be cancelled and has two
 * buttons. Confirming only closes the dialog, while cancelling closes it and also finishes the
 * hosting activity.
 */
package com.quadatia.app.login;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseDialog;

public class RegWarnDialog extends BaseDialog {

    public RegWarnDialog(Context context) {
        super(context, R.layout.dialog_reg_warn);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
        setCancelable(false);
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // The cast requires the dialog to be built with an Activity context. With
            // setCancelable(false), these two buttons are the way to close it.
            dismiss();
            ((Activity)mContext).finish();
        });
    }

    @Override
    public void initData() {

    }
}
