package com.quadatia.app.mine.dialog;

import android.content.Context;

import com.quadatia.app.trade.dialog.TipDialog;

/**
 * Shows why a withdrawal application was refused.
 */
public class WithdrawFailDialog extends TipDialog {

    public WithdrawFailDialog(Context context) {
        super(context);
        setTitle("出金失败");
    }

    public void setTip(String tip) {
        setContent(tip);
    }
}
