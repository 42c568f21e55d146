/*
 * Fingerprint unlock screen. initData creates and initialises the fingerprint library and starts
 * verify. verify shows a toast when the hardware is missing, offers the enrolment dialog when no
 * finger is registered, and otherwise opens one VerifyFingerErrorDialog that runs the scan. The
 * dialog's success callback just closes this screen, while its failure callback cancels the scan
 * and opens password login. Links switch to gesture or password login, and back does nothing.
 */
package com.quadatia.app.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityFingerLoginBinding;
import com.quadatia.app.login.LoginActivity;
import com.quadatia.app.mine.dialog.SettingFingerDialog;
import com.quadatia.app.mine.dialog.VerifyFingerErrorDialog;
import com.quadatia.util.PreferenceUtil;
import com.quadatia.util.ToastUtil;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

/**
 * 指纹解锁页面. A match closes it; running out of attempts or cancelling falls back to password
 * login, as the gesture lock does.
 */
public class FingerLoginActivity extends BaseActivity {

    private ActivityFingerLoginBinding binding;
    private FingerprintIdentify mFingerprintIdentify;
    private VerifyFingerErrorDialog verifyFingerErrorDialog;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_finger_login);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        // The gesture link is offered only while gesture login is switched on.
        binding.tvGestureLogin.setVisibility(PreferenceUtil.isGestureLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        mFingerprintIdentify = new FingerprintIdentify(this);
        mFingerprintIdentify.init();
        verify();
    }

    /**
     * Same hardware and enrolment checks as SettingActivity, then the scan in its dialog.
     */
    private void verify() {
        if (!mFingerprintIdentify.isHardwareEnable()) {
            ToastUtil.show(getString(R.string.sys_setting_unsupport));
            return;
        }
        if (!mFingerprintIdentify.isRegisteredFingerprint()) {
            new SettingFingerDialog(this).show();
            return;
        }
        // A tap on the fingerprint icon while a scan dialog is open does nothing, so two scans are
        // never started at once.
        if (verifyFingerErrorDialog != null && verifyFingerErrorDialog.isShowing()) {
            return;
        }
        verifyFingerErrorDialog = new VerifyFingerErrorDialog(this);
        verifyFingerErrorDialog.setOnVerifySuccess(new VerifyFingerErrorDialog.OnVerifySuccessListener() {
            @Override
            public void onSuccess() {
                verifyFingerErrorDialog.dismiss();
                finish();
            }

            @Override
            public void onFail() {
                verifyFingerErrorDialog.dismiss();
                // Cancelling before leaving stops the scan that is under way before password login
                // opens.
                mFingerprintIdentify.cancelIdentify();
                startActivity(LoginActivity.class);
                finish();
            }
        });
        verifyFingerErrorDialog.show();
        verifyFingerErrorDialog.setmFingerprintCore(mFingerprintIdentify);
    }

    /**
     * Back is swallowed: the page closes only after unlocking or a switch to another login.
     */
    @Override
    public void onBackPressed() {

    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_finger) {
            verify();
        } else if (id == R.id.tv_gesture_login) {
            // Finishing after starting the other lock means going back from it cannot return here.
            startActivity(GestureLoginActivity.class);
            finish();
        } else if (id == R.id.tv_pwd_login) {
            startActivity(LoginActivity.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any scan still running, then dismisses a dialog that is still showing so it does
        // not outlive the activity window.
        mFingerprintIdentify.cancelIdentify();
        if (verifyFingerErrorDialog != null && verifyFingerErrorDialog.isShowing()) {
            verifyFingerErrorDialog.dismiss();
        }
    }
}
