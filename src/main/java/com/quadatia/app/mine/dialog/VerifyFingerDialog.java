package com.quadatia.app.mine.dialog;

import android.content.Context;
import android.view.Gravity;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseDialog;
import com.quadatia.util.ToastUtil;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class VerifyFingerDialog extends BaseDialog {

    private FingerprintIdentify mFingerprintIdentify;

    /**
     * Set this before setmFingerprintCore, since a match can arrive any time after identification
     * starts; without it a match only toasts and dismisses.
     */
    private OnVerifySuccessListener onVerifySuccessListener;

    public void setOnVerifySuccess(OnVerifySuccessListener onVerifySuccessListener) {
        this.onVerifySuccessListener = onVerifySuccessListener;
    }

    public VerifyFingerDialog(Context context) {
        super(context, R.layout.dialog_verify_finger);
        setWindowParam(0.8f, -2, Gravity.CENTER, 0);
        setCancelable(false);
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            if (mFingerprintIdentify != null) {
                mFingerprintIdentify.cancelIdentify();
                // Nulling the field means a later setmFingerprintCore call must supply the
                // instance again; the null check lets cancel work when no instance was ever set.
                mFingerprintIdentify = null;
            }
            dismiss();
        });

    }

    public void setmFingerprintCore(FingerprintIdentify fingerprintCore) {
        mFingerprintIdentify = fingerprintCore;
        // A null argument skips identification entirely, leaving cancel as the only way out of
        // this non-cancelable dialog.
        if (mFingerprintIdentify != null) {
            mFingerprintIdentify.resumeIdentify();
            mFingerprintIdentify.startIdentify(100, new BaseFingerprint.IdentifyListener() {
                @Override
                public void onSucceed() {
                    ToastUtil.show(mContext.getString(R.string.finger_rec_success));
                    dismiss();
                    // dismiss runs before the callback, so the listener sees the dialog already
                    // closed.
                    if (onVerifySuccessListener != null) {
                        onVerifySuccessListener.onSuccess();
                    }
                }

                @Override
                public void onNotMatch(int availableTimes) {
                    ToastUtil.show(mContext.getString(R.string.finger_rec_erroe));
                }

                @Override
                public void onFailed(boolean isDeviceLocked) {
                    if (isDeviceLocked) {
                        ToastUtil.show(mContext.getString(R.string.finger_rec_lock));
                    }
                }

                @Override
                public void onStartFailedByDeviceLocked() {

                }
            });
        }
    }


    @Override
    public void initData() {

    }

    public interface OnVerifySuccessListener {
        void onSuccess();
    }
}
