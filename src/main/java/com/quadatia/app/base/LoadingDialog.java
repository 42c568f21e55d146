/*
 * A centered progress dialog, sized to its content, that the user can cancel. setTitle shows the
 * given message, or a default wait string when the message is null or empty. tvMessage is only
 * looked up in initView, so setTitle must not be called before that.
 */
package com.quadatia.app.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.quadatia.app.R;

public class LoadingDialog extends BaseDialog {
    TextView tvMessage;

    public LoadingDialog(Context context) {
        super(context, R.layout.dialog_loading);
        setWindowParam(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
        setCancelable(true);
    }

    @Override
    public void initView() {
        tvMessage = findViewById(R.id.tv_message);
    }

    @Override
    public void initData() {

    }

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            tvMessage.setText(mContext.getString(R.string.update_mt4_wait));
        } else {
            tvMessage.setText(title);
        }
    }
}
