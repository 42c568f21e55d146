package com.quadatia.app.mine.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseDialog;
import com.quadatia.app.mine.fragment.MineViewModel;
import com.quadatia.util.ToastUtil;

public class ExclusiveServiceDialog extends BaseDialog {

    MineViewModel mineViewModel;

    ImageView iv_close;
    TextView tv_wechat;
    TextView tv_copy;

    public ExclusiveServiceDialog(Context context) {
        super(context, R.layout.dialog_exclusive_service);
        setWindowParam(0.8f, -2, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        iv_close = findViewById(R.id.iv_close);
        tv_wechat = findViewById(R.id.tv_wechat);
        tv_copy = findViewById(R.id.tv_copy);

        iv_close.setOnClickListener(v -> dismiss());
        tv_copy.setOnClickListener(v -> {
            // Nothing is copied until the fetch has filled tv_wechat, so a tap before the result
            // arrives, or after a failed fetch, does nothing and the dialog stays open.
            if (TextUtils.isEmpty(tv_wechat.getText().toString())) {
                return;
            }

            // copy the account, then open WeChat; a missing app is silently ignored
            try {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("wechat", tv_wechat.getText().toString()));
                ToastUtil.show(mContext.getString(R.string.copy_success));
                dismiss();

                // The clipboard copy, toast and dismiss happen first, so they still take effect if
                // the launch step below fails.
                PackageManager packageManager = mContext.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                mContext.startActivity(intent);
            } catch (Exception e) {

            }
        });
    }

    @Override
    public void initData() {
        mineViewModel = new MineViewModel();

        mineViewModel.getExclusiveWechat()
                .subscribe(result -> {
                    // A failed result or an empty value leaves tv_wechat unchanged, which keeps
                    // the copy button inert if it was empty.
                    if (result.isSuccess()) {
                        if (!TextUtils.isEmpty(result.getValue())) {
                            tv_wechat.setText(result.getValue());
                        }
                    }
                });
    }
}
