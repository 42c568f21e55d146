/*
 * On the confirm tap, reads the three fields and checks them in order, stopping at the first
 * failure with a toast. It then sends old password, new password and confirmation through
 * LoginViewModel. Success toasts and closes the screen, while a server refusal shows its message
 * and keeps the form. The progress dialog is closed in both cases.
 */
package com.quadatia.app.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quadatia.app.R;
import com.quadatia.app.base.BaseActivity;
import com.quadatia.app.databinding.ActivityChangePwdBinding;
import com.quadatia.util.StringUtils;
import com.quadatia.util.ToastUtil;

/**
 * Changes the login password: the old one, then the new one twice.
 */
public class ChangePwdActivity extends BaseActivity {

    private ActivityChangePwdBinding binding;
    private LoginViewModel viewModel;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_pwd);
        // Exposes this activity to the layout as its context variable.
        binding.setContext(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Must be set before any tap, since changePwd calls viewModel.
        viewModel = new LoginViewModel();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            changePwd();
        }
    }

    private void changePwd() {
        String oldPwd = binding.etOldPwd.getText().toString().trim();
        String pwd = binding.etPwd.getText().toString().trim();
        String pwdAgain = binding.etPwdAgain.getText().toString().trim();
        // An empty old or new password gives the same message; the confirmation has its own.
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(pwd)) {
            ToastUtil.show(getString(R.string.notnull_pwd));
            return;
        }
        if (TextUtils.isEmpty(pwdAgain)) {
            ToastUtil.show(getString(R.string.update_pwd_notnull_confirm));
            return;
        }
        // Only the new password is checked for format; the old one is sent as typed, trimmed.
        if (!StringUtils.isMT4Pwd(pwd)) {
            ToastUtil.show(getString(R.string.update_mt4_right_pwd));
            return;
        }
        // Compared after trimming, so "abc123 " and "abc123" count as equal.
        if (!pwd.equals(pwdAgain)) {
            ToastUtil.show(getString(R.string.update_pwd_not_equal));
            return;
        }
        progressUtil.showProgress(getString(R.string.update_mt4_wait));
        viewModel.changePwd(oldPwd, pwd, pwdAgain).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                ToastUtil.show(getString(R.string.update_pwd_success));
                finish();
            } else {
                ToastUtil.show(result.getMessage());
            }
            progressUtil.closeProgress();
        });
    }
}
