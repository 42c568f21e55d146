package com.quadatia.app.trade.dialog;

import android.content.Context;

/**
 * Tells how many points a share has earned.
 */
public class ShareSucDialog extends TipDialog {

    public ShareSucDialog(Context context) {
        super(context);
        setTitle("分享成功");
    }

    public void setPoint(Integer point) {
        setContent("恭喜获得" + point + "积分");
    }
}
