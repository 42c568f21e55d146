package com.quadatia.app.base;

import android.app.Activity;
import android.content.Context;

/**
 * The screens' loading indicator: one LoadingDialog, shown and closed on demand.
 */
public class ProgressUtil {

    private final Context mContext;
    private LoadingDialog mDialog;
    private boolean mCancelable = true;

    public ProgressUtil(Context context) {
        mContext = context;
    }

    public void showProgress() {
        showProgress(null);
    }

    /**
     * A null or empty message shows the default wait text. Nothing shows once the activity is
     * finishing.
     */
    public void showProgress(String message) {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new LoadingDialog(mContext);
        }
        mDialog.setCancelable(mCancelable);
        mDialog.setTitle(message);
        mDialog.show();
    }

    public void closeProgress() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }
}
