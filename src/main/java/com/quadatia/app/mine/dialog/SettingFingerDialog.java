package com.quadatia.app.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseDialog;
import com.quadatia.util.fingerprint.FingerprintUtil;

public class SettingFingerDialog extends BaseDialog implements View.OnClickListener {

    public SettingFingerDialog(Context context) {
        super(context, R.layout.dialog_setting_finger);
        setWindowParam(0.8f,-2,Gravity.CENTER,0);
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_setting).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // Only the two registered buttons reach this listener, and both end in dismiss, so the
        // dialog never stays open after a tap.
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_setting) {
            FingerprintUtil.openFingerPrintSettingPage(getContext());
            dismiss();
        }
    }
}
