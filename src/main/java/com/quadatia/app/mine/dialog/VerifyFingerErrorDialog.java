package com.quadatia.app.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseDialog;
import com.quadatia.util.ToastUtil;
import com.quadatia.util.fingerprint.FingerprintCore;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class VerifyFingerErrorDialog extends BaseDialog {

    /**
     * Only mResultListener reads and decrements this; it starts at 5 and is never reset.
     */
    private int count = 5;

    TextView tvCount;

    private OnVerifySuccessListener onVerifySuccessListener;

    public VerifyFingerErrorDialog(Context context) {
        super(context, R.layout.dialog_verify_finger_error);
        setWindowParam(0.8f, -2, Gravity.CENTER, 0);
        setCancelable(false);
    }

    public void setOnVerifySuccess(OnVerifySuccessListener onVerifySuccessListener) {
        this.onVerifySuccessListener = onVerifySuccessListener;
    }

    @Override
    public void initView() {
        tvCount = findViewById(R.id.tv_count);

        // Cancel reports onFail instead of dismissing, leaving the caller to decide how to close
        // the dialog.
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            if (onVerifySuccessListener != null) {
                onVerifySuccessListener.onFail();
            }
        });

    }

    public void setmFingerprintCore(FingerprintIdentify fingerprintCore) {
        if (fingerprintCore != null) {
            fingerprintCore.startIdentify(5, new BaseFingerprint.IdentifyListener() {

                @Override
                public void onSucceed() {
                    ToastUtil.show(mContext.getString(R.string.finger_rec_success));
                    if (onVerifySuccessListener != null) {
                        onVerifySuccessListener.onSuccess();
                    }
                }

                @Override
                public void onNotMatch(int availableTimes) {
                    // Builds finger_rec_limit + availableTimes + ci; with 3 remaining it shows the
                    // limit text, then "3", then the ci text.
                    tvCount.setText(mContext.getString(R.string.finger_rec_limit)+availableTimes+mContext.getString(R.string.ci));
                }

                @Override
                public void onFailed(boolean isDeviceLocked) {
                    // A lockout only shows a toast and leaves the dialog up; any other failure is
                    // reported through onFail.
                    if (isDeviceLocked) {
                        ToastUtil.show(mContext.getString(R.string.finger_rec_lock));
                    } else {
                        if (onVerifySuccessListener != null) {
                            onVerifySuccessListener.onFail();
                        }
                    }
                }

                @Override
                public void onStartFailedByDeviceLocked() {

                }
            });
        }
    }

    /**
     * FingerprintCore callback that keeps its own attempt counter in count instead of relying on
     * the library's availableTimes.
     */
    private FingerprintCore.IFingerprintResultListener mResultListener = new FingerprintCore.IFingerprintResultListener() {
        @Override
        public void onAuthenticateSuccess() {
            ToastUtil.show(mContext.getString(R.string.finger_rec_success));
            if (onVerifySuccessListener != null) {
                onVerifySuccessListener.onSuccess();
            }
        }

        @Override
        public void onAuthenticateFailed(int helpId) {
            // Decrement before the check: starting from 5, the fourth failure leaves 1 and updates
            // tvCount, and the fifth reaches 0 and calls onFail without touching the text.
            count--;
            if (count <= 0) {
                if (onVerifySuccessListener != null) {
                    onVerifySuccessListener.onFail();
                }
            } else {
                tvCount.setText(mContext.getString(R.string.finger_rec_limit)+count+mContext.getString(R.string.ci));
            }

        }

        @Override
        public void onAuthenticateError(int errMsgId) {

        }

        @Override
        public void onStartAuthenticateResult(boolean isSuccess) {

        }
    };

    @Override
    public void initData() {

    }

    public interface OnVerifySuccessListener {
        void onSuccess();

        void onFail();
    }
}
