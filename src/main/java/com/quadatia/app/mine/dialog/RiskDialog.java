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

public class RiskDialog extends BaseDialog {

    MineViewModel mineViewModel;

    ImageView iv_close;
    TextView tv_wechat;
    TextView tv_copy;
    TextView tv_content;

    public RiskDialog(Context context) {
        super(context, R.layout.dialog_risk);
        setWindowParam(0.8f, -2, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        iv_close = findViewById(R.id.iv_close);
        tv_wechat = findViewById(R.id.tv_wechat);
        tv_content = findViewById(R.id.tv_content);
        tv_copy = findViewById(R.id.tv_copy);

        iv_close.setOnClickListener(v -> dismiss());
        tv_copy.setOnClickListener(v -> {
            // An empty tv_wechat means the fetch has not succeeded yet, so the tap is ignored and
            // the dialog stays open.
            if (TextUtils.isEmpty(tv_wechat.getText().toString())) {
                return;
            }

            // copy the account, then open WeChat; a missing app is silently ignored
            try {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("wechat", tv_wechat.getText().toString()));
                ToastUtil.show(mContext.getString(R.string.copy_success));
                dismiss();

                // Copy, toast and dismiss come first so they hold even if the launch below fails.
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
                    if (result.isSuccess()) {
                        if (!TextUtils.isEmpty(result.getValue())) {
                            tv_wechat.setText(result.getValue());
                            // The message is tip1 + value + tip2; for value "abc" it reads the
                            // tip1 text, then "abc", then the tip2 text. A failed or empty result
                            // leaves both views as the layout defines them.
                            tv_content.setText(mContext.getString(R.string.wechat_tip1)+result.getValue()+mContext.getString(R.string.wechat_tip2));
                        }
                    }
                });
    }
}
